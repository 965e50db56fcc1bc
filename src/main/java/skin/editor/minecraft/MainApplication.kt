/*
 * Sets up process-wide helpers when the app starts: SharedUtils, DatabaseHelper and three metrics
 * SDKs get the application context and keys from string resources, and only then does
 * super.onCreate() let Hilt inject the coordinator and the ads manager. Objects built during that
 * injection can therefore already use the database and SharedUtils. Other screens reach the ads
 * manager through setCanShowStartAds.
 */
package skin.editor.minecraft

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import skin.editor.minecraft.core.ads.AdsManager
import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository
import skin.editor.minecraft.core.metrics.initAppMetrica
import skin.editor.minecraft.databases.DatabaseHelper
import skin.editor.minecraft.utils.SharedUtils
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class MainApplication : Hilt_MainApplication() {

    /** Injected in onCreate, so the coordinator is built before the first activity is created. */
    @Inject
    lateinit var appCoordinator: AppCoordinator

    @Inject
    lateinit var adsManager: AdsManager

    override fun onCreate() {
        SharedUtils.init(this)
        DatabaseHelper.init(this)
        initAppMetrica(this, getString(R.string.appmetrica_api_key))
        AdjustHelper.init(this, getString(R.string.adjust_app_token))
        AppsFlyerEventRepository.init(this, getString(R.string.appsflyer_dev_key))
        super.onCreate()
    }

    /**
     * Needs onCreate to have run first: before injection, reading the lateinit adsManager throws.
     */
    fun setCanShowStartAds(canShow: Boolean) {
        adsManager.canShowAppOpenAds = canShow
    }
}
