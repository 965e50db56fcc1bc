/*
 * Maps a locked skin to the skin_lock table, keeping an id_json integer beside a generated _id.
 * The annotation names DaoSkinLock as this model's DAO class.
 */
package skin.editor.minecraft.databases.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import skin.editor.minecraft.databases.Tables;
import skin.editor.minecraft.databases.daos.DaoSkinLock;

/**
 * The model to store data about a locked skin in the database
 */
@DatabaseTable(daoClass = DaoSkinLock.class, tableName = Tables.SKIN_LOCK)
public class SkinLock {

    public static final String ID = "_id";
    public static final String ID_JSON = "id_json";

    /**
     * Assigned by the database on insert; it stays 0 until the row exists.
     */
    @DatabaseField(columnName = ID, generatedId = true)
    private int mId;

    @DatabaseField(columnName = ID_JSON)
    private int mIdJson;

    /**
     * Needed by ORMLite to create objects from query results.
     */
    public SkinLock() {
    }

    public SkinLock(int idJson) {
        mIdJson = idJson;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public int getIdJson() {
        return mIdJson;
    }

    public void setIdJson(int idJson) {
        this.mIdJson = idJson;
    }
}
