/*
 * Builds AdmobAppOpenAdsManager for Dagger from three providers: an Android Context and two event
 * repositories, one from AdjustHelper and one for AppsFlyer. The get method resolves all three on
 * each call and forwards them to newInstance, the only place the manager's constructor is called.
 * Any change to that constructor's parameters must be mirrored there and in the parameter lists of
 * create and of this factory's constructor.
 */
package skin.editor.minecraft.common.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.core.metrics.AdjustHelper;
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository;

public final class AdmobAppOpenAdsManager_Factory implements Factory<AdmobAppOpenAdsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider;

  private final Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider;

  public AdmobAppOpenAdsManager_Factory(Provider<Context> contextProvider,
      Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider,
      Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.adjustEventRepositoryProvider = adjustEventRepositoryProvider;
    this.appsFlyerEventRepositoryProvider = appsFlyerEventRepositoryProvider;
  }

  @Override
  public AdmobAppOpenAdsManager get() {
    // Each call asks the providers again and constructs a new manager; this factory keeps no
    // instance of its own.
    return newInstance(contextProvider.get(), adjustEventRepositoryProvider.get(), appsFlyerEventRepositoryProvider.get());
  }

  public static AdmobAppOpenAdsManager_Factory create(Provider<Context> contextProvider,
      Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider,
      Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider) {
    return new AdmobAppOpenAdsManager_Factory(contextProvider, adjustEventRepositoryProvider, appsFlyerEventRepositoryProvider);
  }

  public static AdmobAppOpenAdsManager newInstance(Context context,
      AdjustHelper.EventRepository adjustEventRepository, AppsFlyerEventRepository appsFlyerEventRepository) {
    return new AdmobAppOpenAdsManager(context, adjustEventRepository, appsFlyerEventRepository);
  }
}
