/*
 * Data access for SkinCategoryLock rows: it inherits DaoBase's generic operations and adds a
 * lookup of a category's record by its json id.
 */
package skin.editor.minecraft.databases.daos;

import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import skin.editor.minecraft.databases.tables.SkinCategoryLock;

public class DaoSkinCategoryLock extends DaoBase<SkinCategoryLock> {

    public DaoSkinCategoryLock(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SkinCategoryLock.class);
    }

    /**
     * @return the unlock record of the skin category with the given json id, or null when there is none
     */
    public SkinCategoryLock getByIdJson(int idJson) {
        SkinCategoryLock result = null;
        try {
            // SelectArg binds the id as a statement argument; queryForFirst yields the first
            // matching row, so any later duplicates are ignored.
            result = queryBuilder().where().eq(SkinCategoryLock.ID_JSON, new SelectArg(idJson)).queryForFirst();
        } catch (SQLException exception) {
            // A database error is logged and the method returns null, the same as when no row
            // exists.
            exception.printStackTrace();
        }
        return result;
    }
}
