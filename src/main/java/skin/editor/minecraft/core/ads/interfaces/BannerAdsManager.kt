package skin.editor.minecraft.core.ads.interfaces

import android.app.Activity
import android.view.ViewGroup

/**
 * Lifecycle of a banner: create it with a parent layout, load it, pause or resume auto refresh,
 * then destroy it.
 */
interface BannerAdsManager {

    /* Создаем баннер */
    fun createBanner(activity: Activity?, key: String, bannerParentLayout: ViewGroup)

    /* Грузим рекламу */
    fun loadAds(onBannerAdLoaded: () -> Unit)

    /* Возобновляем автообновление баннера */
    fun resumeAutoRefresh()

    /* Приостанавливаем автообновление баннера */
    fun pauseAutoRefresh()

    /* Полное удаление баннера */
    fun destroyBanner()
}
