/*
 * Persists the launch coordinator's counters, timestamps, rate-us flag, onboarding position and a
 * Gson-serialized launch flow config in one private SharedPreferences file, through a single
 * instance from getInstance. Writes use apply(), so they reach disk asynchronously but
 * same-process reads see them at once. On first launch, increaseAppOpenCount must run before
 * initAppFirstStartTime.
 */
package skin.editor.minecraft.core.coordinator

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigModel

class CoordinatorPreferenceManager private constructor(context: Context) {
    private val preferences = context.getSharedPreferences(
        SHARED_PREFERENCES_COORDINATOR_FILE_NAME,
        Context.MODE_PRIVATE
    )

    fun getAppOpenCount() = preferences.getInt(OPEN_APP_COUNT, 0)

    /**
     * Reads then writes: on the first launch the count goes from 0 to 1, which is the value
     * initAppFirstStartTime checks for.
     */
    fun increaseAppOpenCount() {
        preferences.edit()
            .putInt(OPEN_APP_COUNT, getAppOpenCount() + 1)
            .apply()
    }

    fun getAppFirstStartTime() = preferences.getLong(APP_FIRST_START_TIME, 0L)

    /**
     * Stores a time only when the count is exactly 1; at 0 or 2 and above nothing is written.
     */
    fun initAppFirstStartTime() {
        if (getAppOpenCount() == 1) {
            preferences.edit()
                .putLong(APP_FIRST_START_TIME, System.currentTimeMillis())
                .apply()
        }
    }

    fun getCurrentSessionStartTime(): Long = preferences.getLong(CURRENT_SESSION_START_TIME, 0L)

    fun updateCurrentSessionStartTime() {
        preferences.edit().putLong(CURRENT_SESSION_START_TIME, System.currentTimeMillis()).apply()
    }

    fun hasRateUsClicked(): Boolean = preferences.getBoolean(RATE_US_CLICKED, false)

    fun handleRateUsClick() {
        preferences.edit().putBoolean(RATE_US_CLICKED, true).apply()
    }

    fun getAppLaunchFlowConfig(): AppLaunchFlowConfigModel? {
        val type = object : TypeToken<AppLaunchFlowConfigModel>() {}.type
        return try {
            // A missing key yields a null string, which Gson turns into null; malformed JSON is
            // caught and also gives null.
            Gson().fromJson(preferences.getString(APP_LAUNCH_FLOW_CONFIG, null), type)
        } catch (e: Exception) {
            null
        }
    }

    fun updateAppLaunchFlowConfig(config: AppLaunchFlowConfigModel) {
        val type = object : TypeToken<AppLaunchFlowConfigModel>() {}.type
        preferences.edit().putString(APP_LAUNCH_FLOW_CONFIG, Gson().toJson(config, type)).apply()
    }

    fun getLastAppLaunchFlowConfigDownloadTime(): Long =
        preferences.getLong(APP_LAUNCH_FLOW_CONFIG_DOWNLOAD_TIME, 0)

    fun updateAppLaunchFlowConfigDownloadTime() {
        preferences.edit().putLong(APP_LAUNCH_FLOW_CONFIG_DOWNLOAD_TIME, System.currentTimeMillis()).apply()
    }

    fun getOnboardingCurrentScreenListPosition(): Int =
        preferences.getInt(ONBOARDING_CURRENT_SCREEN_LIST_POSITION, 0)

    fun updateOnboardingCurrentScreenListPosition(position: Int) {
        preferences.edit().putInt(ONBOARDING_CURRENT_SCREEN_LIST_POSITION, position).apply()
    }

    // Applied only once; later calls are ignored.
    fun setInitialValues(
        openAppCount: Int?,
        appFirstStartTime: Long?,
        rateUsClicked: Boolean?,
        appLaunchFlowConfig: AppLaunchFlowConfigModel?,
        appLaunchFlowConfigDownloadTime: Long?,
        onboardingCurrentScreenPosition: Int?
    ) {
        // Once the flag is stored, the whole call is skipped.
        if (preferences.getBoolean(INITIAL_VALUES_ALREADY_SET, false)) return
        // Non-positive numbers are ignored; for example, openAppCount 0 leaves the stored count
        // untouched.
        openAppCount?.takeIf { it > 0 }?.let {
            preferences.edit().putInt(OPEN_APP_COUNT, it).apply()
        }
        appFirstStartTime?.takeIf { it > 0 }?.let {
            preferences.edit().putLong(APP_FIRST_START_TIME, it).apply()
        }
        // Unlike the numeric fields, any non-null value is written, including false.
        rateUsClicked?.let { preferences.edit().putBoolean(RATE_US_CLICKED, it).apply() }
        // Goes through updateAppLaunchFlowConfig, so the stored form matches what
        // getAppLaunchFlowConfig parses.
        appLaunchFlowConfig?.let {
            updateAppLaunchFlowConfig(it)
        }
        appLaunchFlowConfigDownloadTime?.takeIf { it > 0 }?.let {
            preferences.edit().putLong(APP_LAUNCH_FLOW_CONFIG_DOWNLOAD_TIME, it).apply()
        }
        onboardingCurrentScreenPosition?.takeIf { it > 0 }?.let {
            updateOnboardingCurrentScreenListPosition(it)
        }
        // Written after the fields and regardless of arguments, so even an all-null call uses up
        // the one-time seeding.
        preferences.edit().putBoolean(INITIAL_VALUES_ALREADY_SET, true).apply()
    }

    companion object {
        private const val SHARED_PREFERENCES_COORDINATOR_FILE_NAME = "coordinator_prefs"
        private const val INITIAL_VALUES_ALREADY_SET = "INITIAL_VALUES_ALREADY_SET"
        private const val APP_FIRST_START_TIME = "APP_FIRST_START_TIME"
        private const val CURRENT_SESSION_START_TIME = "CURRENT_SESSION_START_TIME"
        private const val OPEN_APP_COUNT = "OPEN_APP_COUNT"
        private const val APP_LAUNCH_FLOW_CONFIG = "APP_LAUNCH_FLOW_CONFIG"
        private const val APP_LAUNCH_FLOW_CONFIG_DOWNLOAD_TIME = "APP_LAUNCH_FLOW_CONFIG_DOWNLOAD_TIME"
        private const val ONBOARDING_CURRENT_SCREEN_LIST_POSITION = "ONBOARDING_CURRENT_SCREEN_LIST_POSITION"
        private const val RATE_US_CLICKED = "RATE_US_CLICKED"

        /**
         * Volatile so that the unsynchronized first check in getInstance sees an instance
         * published by another thread.
         */
        @Volatile
        private var instance: CoordinatorPreferenceManager? = null

        /**
         * The second check inside synchronized keeps two threads from both constructing an
         * instance; only the first caller's context is used.
         */
        fun getInstance(context: Context): CoordinatorPreferenceManager = instance ?: synchronized(this) {
            instance ?: CoordinatorPreferenceManager(context).also { instance = it }
        }
    }
}
