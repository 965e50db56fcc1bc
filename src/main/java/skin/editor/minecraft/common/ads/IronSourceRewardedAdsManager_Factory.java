/*
 * Builds IronSourceRewardedAdsManager for Dagger, supplying the AdjustHelper event repository and
 * the AppsFlyer event repository through providers. It has the same shape as the interstitial
 * factory: the constructor or create stores the providers, get resolves them, and static
 * newInstance constructs the manager from values already in hand.
 */
package skin.editor.minecraft.common.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.core.metrics.AdjustHelper;
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository;

public final class IronSourceRewardedAdsManager_Factory implements Factory<IronSourceRewardedAdsManager> {
  private final Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider;

  private final Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider;

  public IronSourceRewardedAdsManager_Factory(
      Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider,
      Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider) {
    this.adjustEventRepositoryProvider = adjustEventRepositoryProvider;
    this.appsFlyerEventRepositoryProvider = appsFlyerEventRepositoryProvider;
  }

  @Override
  public IronSourceRewardedAdsManager get() {
    // Fetches the Adjust repository and then the AppsFlyer one on every call, and returns a fresh
    // manager built from them; this factory caches nothing.
    return newInstance(adjustEventRepositoryProvider.get(), appsFlyerEventRepositoryProvider.get());
  }

  public static IronSourceRewardedAdsManager_Factory create(
      Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider,
      Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider) {
    return new IronSourceRewardedAdsManager_Factory(adjustEventRepositoryProvider, appsFlyerEventRepositoryProvider);
  }

  public static IronSourceRewardedAdsManager newInstance(
      AdjustHelper.EventRepository adjustEventRepository, AppsFlyerEventRepository appsFlyerEventRepository) {
    return new IronSourceRewardedAdsManager(adjustEventRepository, appsFlyerEventRepository);
  }
}
