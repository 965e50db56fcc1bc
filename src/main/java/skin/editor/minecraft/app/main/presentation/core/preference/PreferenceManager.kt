/*
 * Thin typed wrapper over one injected SharedPreferences: reads return the stored value or the
 * given default, and each write goes through a fresh editor.
 */
package skin.editor.minecraft.app.main.presentation.core.preference

import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Key-value store of the app's older preferences (unlocked catalog skins, values read by the
 * coordinator's migration).
 */
class PreferenceManager @Inject constructor(
    private val preferences: SharedPreferences
) {

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun putString(key: String, value: String) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)
}
