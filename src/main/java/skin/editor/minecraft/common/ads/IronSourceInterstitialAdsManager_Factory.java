/*
 * Builds IronSourceInterstitialAdsManager for Dagger from two event repositories, one from
 * AdjustHelper and one for AppsFlyer, both reached through providers. The public constructor and
 * create produce the same factory. The get method resolves the repositories, and newInstance calls
 * the manager's constructor.
 */
package skin.editor.minecraft.common.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.core.metrics.AdjustHelper;
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository;

public final class IronSourceInterstitialAdsManager_Factory implements Factory<IronSourceInterstitialAdsManager> {
  private final Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider;

  private final Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider;

  public IronSourceInterstitialAdsManager_Factory(
      Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider,
      Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider) {
    this.adjustEventRepositoryProvider = adjustEventRepositoryProvider;
    this.appsFlyerEventRepositoryProvider = appsFlyerEventRepositoryProvider;
  }

  @Override
  public IronSourceInterstitialAdsManager get() {
    // Asks both providers on each call, AdjustHelper first, so every call returns a new manager.
    // The two repository types differ, so a swapped order would not compile.
    return newInstance(adjustEventRepositoryProvider.get(), appsFlyerEventRepositoryProvider.get());
  }

  public static IronSourceInterstitialAdsManager_Factory create(
      Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider,
      Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider) {
    return new IronSourceInterstitialAdsManager_Factory(adjustEventRepositoryProvider, appsFlyerEventRepositoryProvider);
  }

  public static IronSourceInterstitialAdsManager newInstance(
      AdjustHelper.EventRepository adjustEventRepository, AppsFlyerEventRepository appsFlyerEventRepository) {
    return new IronSourceInterstitialAdsManager(adjustEventRepository, appsFlyerEventRepository);
  }
}
