/*
 * Wraps one private SharedPreferences file in static accessors. init stores the preferences in a
 * static field that every getter and setter reads, so init must run before any of them. Keys and
 * defaults come from the EnumString, EnumBoolean and EnumInteger constants, and the enum type
 * picks the overload; the mods flag uses a fixed key.
 */
package skin.editor.minecraft.utils;

import android.content.Context;
import android.content.SharedPreferences;

import skin.editor.minecraft.enums.sharedpreferences.EnumBoolean;
import skin.editor.minecraft.enums.sharedpreferences.EnumInteger;
import skin.editor.minecraft.enums.sharedpreferences.EnumString;

public class SharedUtils {

    private final static String SHARED_NAME = "SharedUtils";
    /**
     * Null until init is called; each later init call replaces it.
     */
    private static SharedPreferences instance;

    public static void init(Context context) {
        instance = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getModsInstall() {
        return instance.getBoolean("MODS_INSTALL",false);
    }

    public static void setModsInstall(boolean modCheck) {
        SharedPreferences.Editor editor = instance.edit();
        editor.putBoolean("MODS_INSTALL", modCheck);
        // commit writes synchronously before returning, unlike the apply calls in the other
        // setters, so the flag is stored by the time a broadcast receiver's onReceive returns.
        editor.commit();
    }

    public static String get(EnumString enumKey) {
        return instance.getString(enumKey.getName(), enumKey.getDefaultValue());
    }
    
    public static void set(EnumString enumManager, String value) {

        SharedPreferences.Editor editor = instance.edit();
        editor.putString(enumManager.getName(), value);
        editor.apply();

    }

    public static boolean get(EnumBoolean enumKey) {
        return instance.getBoolean(enumKey.getName(), enumKey.getDefaultValue());
    }

    public static void set(EnumBoolean enumManager, boolean value) {

        SharedPreferences.Editor editor = instance.edit();
        editor.putBoolean(enumManager.getName(), value);
        editor.apply();
    }

    public static int get(EnumInteger enumKey) {

        return instance.getInt(enumKey.getName(), enumKey.getDefaultValue());
    }

    public static void set(EnumInteger enumManager, int value) {

        SharedPreferences.Editor editor = instance.edit();
        editor.putInt(enumManager.getName(), value);
        editor.apply();
    }
}
