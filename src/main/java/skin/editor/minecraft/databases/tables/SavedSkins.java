/*
 * Maps one saved skin to SavedSkinsTable: a date, a skin name and an image path string, plus a
 * generated id. The name column carries a fixed name so DaoSavedSkins can query by it.
 */
package skin.editor.minecraft.databases.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * The model to store data about a saved skin in the database
 */
@DatabaseTable(tableName = "SavedSkinsTable")
public class SavedSkins {

    /**
     * It must match the columnName given to mSkinName below, because DaoSavedSkins builds its
     * where clause from this constant.
     */
    public static final String SKIN_NAME_COLUMN_NAME = "mSkinName";

    @DatabaseField(generatedId = true)
    private long mId;

    @DatabaseField(dataType = DataType.DATE)
    private Date mDate;

    /**
     * Nothing makes names unique, so duplicates may exist; the by-name lookup then returns the
     * last match.
     */
    @DatabaseField(columnName = SKIN_NAME_COLUMN_NAME, dataType = DataType.STRING)
    private String mSkinName;

    @DatabaseField(dataType = DataType.STRING)
    private String mImagePath;

    public SavedSkins(Date date, String skinName, String imagePath) {
        this.mDate = date;
        this.mSkinName = skinName;
        this.mImagePath = imagePath;
    }

    /**
     * No-argument constructor required by ORMLite for loading rows.
     */
    public SavedSkins() {
    }

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date date) {
        this.mDate = date;
    }

    public String getSkinName() {
        return mSkinName;
    }

    public void setSkinName(String skinName) {
        this.mSkinName = skinName;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String imagePath) {
        this.mImagePath = imagePath;
    }
}
