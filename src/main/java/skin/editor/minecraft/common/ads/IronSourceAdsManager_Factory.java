/*
 * Builds IronSourceAdsManager for Dagger by combining the Application with four other ad managers:
 * the AdMob app-open manager and the IronSource interstitial, rewarded and banner managers. All
 * five arrive through providers and are resolved only when get runs, just before the top-level
 * manager is constructed. The providers are stored in a fixed order that both get and newInstance
 * follow.
 */
package skin.editor.minecraft.common.ads;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IronSourceAdsManager_Factory implements Factory<IronSourceAdsManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<AdmobAppOpenAdsManager> appOpenAdsManagerProvider;

  private final Provider<IronSourceInterstitialAdsManager> interstitialAdsManagerProvider;

  private final Provider<IronSourceRewardedAdsManager> rewardedAdsManagerProvider;

  private final Provider<IronSourceBannerAdsManager> bannerAdsManagerProvider;

  public IronSourceAdsManager_Factory(Provider<Application> applicationProvider,
      Provider<AdmobAppOpenAdsManager> appOpenAdsManagerProvider,
      Provider<IronSourceInterstitialAdsManager> interstitialAdsManagerProvider,
      Provider<IronSourceRewardedAdsManager> rewardedAdsManagerProvider,
      Provider<IronSourceBannerAdsManager> bannerAdsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appOpenAdsManagerProvider = appOpenAdsManagerProvider;
    this.interstitialAdsManagerProvider = interstitialAdsManagerProvider;
    this.rewardedAdsManagerProvider = rewardedAdsManagerProvider;
    this.bannerAdsManagerProvider = bannerAdsManagerProvider;
  }

  @Override
  public IronSourceAdsManager get() {
    // Resolves all five providers on every call, in field order, and constructs a new
    // IronSourceAdsManager. Each parameter type is distinct, so a swapped argument would not
    // compile. A new parameter must still be added in matching positions across the constructor,
    // create and newInstance.
    return newInstance(applicationProvider.get(), appOpenAdsManagerProvider.get(), interstitialAdsManagerProvider.get(), rewardedAdsManagerProvider.get(), bannerAdsManagerProvider.get());
  }

  public static IronSourceAdsManager_Factory create(Provider<Application> applicationProvider,
      Provider<AdmobAppOpenAdsManager> appOpenAdsManagerProvider,
      Provider<IronSourceInterstitialAdsManager> interstitialAdsManagerProvider,
      Provider<IronSourceRewardedAdsManager> rewardedAdsManagerProvider,
      Provider<IronSourceBannerAdsManager> bannerAdsManagerProvider) {
    return new IronSourceAdsManager_Factory(applicationProvider, appOpenAdsManagerProvider, interstitialAdsManagerProvider, rewardedAdsManagerProvider, bannerAdsManagerProvider);
  }

  public static IronSourceAdsManager newInstance(Application application,
      AdmobAppOpenAdsManager appOpenAdsManager,
      IronSourceInterstitialAdsManager interstitialAdsManager,
      IronSourceRewardedAdsManager rewardedAdsManager,
      IronSourceBannerAdsManager bannerAdsManager) {
    return new IronSourceAdsManager(application, appOpenAdsManager, interstitialAdsManager, rewardedAdsManager, bannerAdsManager);
  }
}
