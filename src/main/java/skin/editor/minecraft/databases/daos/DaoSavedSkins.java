/*
 * Gives access to the saved skins table. It adds a whole-table read and a lookup by skin name to
 * the base DAO operations. Both methods print any SQLException and return null rather than
 * throwing.
 */
package skin.editor.minecraft.databases.daos;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import skin.editor.minecraft.databases.tables.SavedSkins;

public class DaoSavedSkins extends DaoBase<SavedSkins> {

    public DaoSavedSkins(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SavedSkins.class);
    }

    /**
     * @return a list of all saved skin models from the table, or null on error
     */
    public List<SavedSkins> getSavedSkinsModels() {
        List<SavedSkins> resultList = null;
        try {
            resultList = queryForAll();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
        return resultList;
    }

    /**
     * @return the last saved skin model record with the given skin name
     */
    public SavedSkins getSavedSkinByNameModel(String skinName) {
        SavedSkins result = null;
        // A fresh builder on each call keeps where clauses from earlier lookups out of this query.
        QueryBuilder<SavedSkins, Integer> queryBuilder = queryBuilder();
        try {
            // Matches the name exactly through the column constant shared with the SavedSkins
            // model.
            queryBuilder.where().eq(SavedSkins.SKIN_NAME_COLUMN_NAME, skinName);
            List<SavedSkins> resultList = query(queryBuilder.prepare());
            // No matching row, or an empty list, leaves the result null.
            if (resultList != null && resultList.size() > 0) {
                // When several rows share a name, the last one returned wins; for example, with
                // three matches index 2 is taken. No ordering is requested, so "last" follows the
                // database's row order.
                result = resultList.get(resultList.size() - 1);
            }
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
        return result;
    }
}
