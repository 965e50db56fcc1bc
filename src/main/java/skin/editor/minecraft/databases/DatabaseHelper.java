/*
 * Manages the app's SQLite database through ORMLite. init obtains one shared helper from
 * OpenHelperManager and keeps it in a static field. Each static DAO accessor builds its DAO on
 * that helper's connection source the first time it is called and caches it on the instance.
 * onCreate builds the five tables when the database file is first created. destroy drops the
 * cached DAOs, releases and closes the helper, and clears the field, so init must run again before
 * any accessor is used.
 */
package skin.editor.minecraft.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import skin.editor.minecraft.databases.daos.DaoPalette;
import skin.editor.minecraft.databases.daos.DaoPalettes;
import skin.editor.minecraft.databases.daos.DaoSavedSkins;
import skin.editor.minecraft.databases.daos.DaoSkinCategoryLock;
import skin.editor.minecraft.databases.daos.DaoSkinLock;
import skin.editor.minecraft.databases.tables.Palette;
import skin.editor.minecraft.databases.tables.Palettes;
import skin.editor.minecraft.databases.tables.SavedSkins;
import skin.editor.minecraft.databases.tables.SkinCategoryLock;
import skin.editor.minecraft.databases.tables.SkinLock;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "database.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade on
     * existing databases when this number is higher.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Null before init and again after destroy; getInstance then returns null, and every DAO
     * accessor dereferences it and throws NullPointerException.
     */
    private static DatabaseHelper instance;

    /**
     * Cached DAOs, each null until its accessor first succeeds; destroy resets all five.
     */
    private DaoSkinCategoryLock mSkinCategoryLockDao = null;
    private DaoSkinLock mSkinLockDao = null;
    private DaoSavedSkins mSavedSkinsDao = null;
    private DaoPalette mPaletteDao = null;
    private DaoPalettes mPalettesDao = null;

    /**
     * OpenHelperManager.getHelper creates the helper through this Context constructor.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * {@link DatabaseHelper} instance initialization
     */
    public static void init(Context context) {
        // The guard keeps the first helper on repeated calls, so the manager's usage count rises
        // once, matching the single releaseHelper in destroy.
        if (instance == null) {
            instance = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        }
    }

    /**
     * Database connection and its daos destruction
     */
    public static void destroy() {
        if (instance != null) {
            instance.mSkinCategoryLockDao = null;
            instance.mSkinLockDao = null;
            instance.mSavedSkinsDao = null;
            instance.mPaletteDao = null;
            instance.mPalettesDao = null;

            // Lowers OpenHelperManager's usage count for the shared helper before this instance is
            // closed and forgotten.
            OpenHelperManager.releaseHelper();
            instance.close();
            instance = null;
        }
    }

    /**
     * @return {@link DatabaseHelper} instance
     */
    public static DatabaseHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // If one createTable throws, the tables after it in this order are not created, and the
        // exception is only printed.
        try {
            TableUtils.createTable(connectionSource, SkinCategoryLock.class);
            TableUtils.createTable(connectionSource, SkinLock.class);
            TableUtils.createTable(connectionSource, SavedSkins.class);
            TableUtils.createTable(connectionSource, Palette.class);
            TableUtils.createTable(connectionSource, Palettes.class);
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * @return {@link DaoSkinCategoryLock} -> data access object to skin category lock table
     */
    public static DaoSkinCategoryLock skinCategoryLockDao() {
        // Lazy creation: the first call builds the DAO and later calls reuse it; if construction
        // throws, the field stays null, null is returned, and the next call tries again.
        if (instance.mSkinCategoryLockDao == null) {
            try {
                instance.mSkinCategoryLockDao = new DaoSkinCategoryLock(instance.connectionSource);
            } catch (SQLException exception) {
                exception.printStackTrace();
            }
        }
        return instance.mSkinCategoryLockDao;
    }

    /**
     * @return {@link DaoSkinLock} -> data access object to skin lock table
     */
    public static DaoSkinLock skinLockDao() {
        // Same lazy pattern as the category lock accessor, for the skin lock table.
        if (instance.mSkinLockDao == null) {
            try {
                instance.mSkinLockDao = new DaoSkinLock(instance.connectionSource);
            } catch (SQLException exception) {
                exception.printStackTrace();
            }
        }
        return instance.mSkinLockDao;
    }

    /**
     * @return {@link DaoSavedSkins} -> data access object to saved skins table
     */
    public static DaoSavedSkins savedSkinsDao() {
        if (instance.mSavedSkinsDao == null) {
            try {
                instance.mSavedSkinsDao = new DaoSavedSkins(instance.connectionSource);
            } catch (SQLException exception) {
                exception.printStackTrace();
            }
        }
        return instance.mSavedSkinsDao;
    }

    /**
     * @return {@link DaoPalette} -> data access object to palette table
     */
    public static DaoPalette paletteDao() {
        if (instance.mPaletteDao == null) {
            try {
                instance.mPaletteDao = new DaoPalette(instance.connectionSource);
            } catch (SQLException exception) {
                exception.printStackTrace();
            }
        }
        return instance.mPaletteDao;
    }

    /**
     * @return {@link DaoPalettes} -> data access object to palettes table
     */
    public static DaoPalettes palettesDao() {
        // Same lazy pattern; null is returned only when DaoPalettes construction threw.
        if (instance.mPalettesDao == null) {
            try {
                instance.mPalettesDao = new DaoPalettes(instance.connectionSource);
            } catch (SQLException exception) {
                exception.printStackTrace();
            }
        }
        return instance.mPalettesDao;
    }

    /**
     * The body is empty, so a higher DATABASE_VERSION leaves existing tables with their current
     * schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}
