package skin.editor.minecraft.app.main.presentation.core.preference

import android.content.SharedPreferences

/**
 * Holds the app's SharedPreferences; AppContextModule provides it.
 */
class PreferenceRepository(
    private val preferences: SharedPreferences
)
