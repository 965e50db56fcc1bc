/*
 * Builds the AdsManager for Dagger. It combines the Application with four ad managers: AdMob
 * app-open, IronSource interstitial, IronSource rewarded and IronSource banner. The work itself is
 * delegated to AppModule.INSTANCE. Dagger keeps the providers that create() receives, and each
 * get() call pulls fresh values from them.
 */
package skin.editor.minecraft.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import skin.editor.minecraft.common.ads.AdmobAppOpenAdsManager;
import skin.editor.minecraft.common.ads.IronSourceBannerAdsManager;
import skin.editor.minecraft.common.ads.IronSourceInterstitialAdsManager;
import skin.editor.minecraft.common.ads.IronSourceRewardedAdsManager;
import skin.editor.minecraft.core.ads.AdsManager;

public final class AppModule_ProvideAdsManagerFactory implements Factory<AdsManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<AdmobAppOpenAdsManager> appOpenAdsManagerProvider;

  private final Provider<IronSourceInterstitialAdsManager> interstitialAdsManagerProvider;

  private final Provider<IronSourceRewardedAdsManager> rewardedAdsManagerProvider;

  private final Provider<IronSourceBannerAdsManager> bannerAdsManagerProvider;

  public AppModule_ProvideAdsManagerFactory(Provider<Application> applicationProvider,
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
  public AdsManager get() {
    // Every call asks all five providers again and calls the module method again. This factory
    // caches nothing itself, so whether callers share one AdsManager depends on how the providers
    // and the binding are scoped.
    return provideAdsManager(applicationProvider.get(), appOpenAdsManagerProvider.get(), interstitialAdsManagerProvider.get(), rewardedAdsManagerProvider.get(), bannerAdsManagerProvider.get());
  }

  public static AppModule_ProvideAdsManagerFactory create(
      Provider<Application> applicationProvider,
      Provider<AdmobAppOpenAdsManager> appOpenAdsManagerProvider,
      Provider<IronSourceInterstitialAdsManager> interstitialAdsManagerProvider,
      Provider<IronSourceRewardedAdsManager> rewardedAdsManagerProvider,
      Provider<IronSourceBannerAdsManager> bannerAdsManagerProvider) {
    return new AppModule_ProvideAdsManagerFactory(applicationProvider, appOpenAdsManagerProvider, interstitialAdsManagerProvider, rewardedAdsManagerProvider, bannerAdsManagerProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies and do not need providers.
   */
  public static AdsManager provideAdsManager(Application application,
      AdmobAppOpenAdsManager appOpenAdsManager,
      IronSourceInterstitialAdsManager interstitialAdsManager,
      IronSourceRewardedAdsManager rewardedAdsManager,
      IronSourceBannerAdsManager bannerAdsManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // non-null AdsManager is guaranteed to callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdsManager(application, appOpenAdsManager, interstitialAdsManager, rewardedAdsManager, bannerAdsManager));
  }
}
