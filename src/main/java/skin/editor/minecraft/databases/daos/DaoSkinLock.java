/*
 * Same lookup for single skins: SkinLock rows through DaoBase's generic operations, plus a query
 * by json id.
 */
package skin.editor.minecraft.databases.daos;

import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import skin.editor.minecraft.databases.tables.SkinLock;

public class DaoSkinLock extends DaoBase<SkinLock> {

    public DaoSkinLock(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SkinLock.class);
    }

    /**
     * @return the unlock record of the skin with the given json id, or null when there is none
     */
    public SkinLock getByIdJson(int idJson) {
        SkinLock result = null;
        try {
            // Only the first row with this id is returned, and an SQL error leaves result null, so
            // callers cannot tell a failure from an absent row.
            result = queryBuilder().where().eq(SkinLock.ID_JSON, new SelectArg(idJson)).queryForFirst();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
        return result;
    }
}
