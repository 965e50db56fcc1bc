/*
 * Builds the AppCoordinator for Dagger from eight inputs: the Application, subscription, ads and
 * cross-promo managers, the launch-flow config API, the Adjust and AppsFlyer event repositories,
 * and a PreferenceManager. The construction is delegated to AppModule.INSTANCE. create() stores
 * providers for all eight. get() resolves them in constructor order and passes the values on, and
 * provideAppCoordinator makes a null result fail at once.
 */
package skin.editor.minecraft.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.presentation.core.preference.PreferenceManager;
import skin.editor.minecraft.core.ads.AdsManager;
import skin.editor.minecraft.core.coordinator.AppCoordinator;
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigApi;
import skin.editor.minecraft.core.crosspromo.CrossPromoManager;
import skin.editor.minecraft.core.metrics.AdjustHelper;
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository;
import skin.editor.minecraft.core.subscription.SubscriptionManager;

public final class AppModule_ProvideAppCoordinatorFactory implements Factory<AppCoordinator> {
  private final Provider<Application> applicationProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<CrossPromoManager> crossPromoManagerProvider;

  private final Provider<AppLaunchFlowConfigApi> appLaunchFlowConfigApiProvider;

  private final Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider;

  private final Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider;

  /**
   * The parameter and field carry the name oldPreferenceManager. The value is still a
   * PreferenceManager passed straight through to the module.
   */
  private final Provider<PreferenceManager> oldPreferenceManagerProvider;

  public AppModule_ProvideAppCoordinatorFactory(Provider<Application> applicationProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<CrossPromoManager> crossPromoManagerProvider,
      Provider<AppLaunchFlowConfigApi> appLaunchFlowConfigApiProvider,
      Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider,
      Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider,
      Provider<PreferenceManager> oldPreferenceManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.crossPromoManagerProvider = crossPromoManagerProvider;
    this.appLaunchFlowConfigApiProvider = appLaunchFlowConfigApiProvider;
    this.adjustEventRepositoryProvider = adjustEventRepositoryProvider;
    this.appsFlyerEventRepositoryProvider = appsFlyerEventRepositoryProvider;
    this.oldPreferenceManagerProvider = oldPreferenceManagerProvider;
  }

  @Override
  public AppCoordinator get() {
    // Each get() resolves all eight providers and calls the module method again. Any
    // AppCoordinator caching depends on scoping outside this factory.
    return provideAppCoordinator(applicationProvider.get(), subscriptionManagerProvider.get(), adsManagerProvider.get(), crossPromoManagerProvider.get(), appLaunchFlowConfigApiProvider.get(), adjustEventRepositoryProvider.get(), appsFlyerEventRepositoryProvider.get(), oldPreferenceManagerProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static AppModule_ProvideAppCoordinatorFactory create(
      Provider<Application> applicationProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<CrossPromoManager> crossPromoManagerProvider,
      Provider<AppLaunchFlowConfigApi> appLaunchFlowConfigApiProvider,
      Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider,
      Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider,
      Provider<PreferenceManager> oldPreferenceManagerProvider) {
    return new AppModule_ProvideAppCoordinatorFactory(applicationProvider, subscriptionManagerProvider, adsManagerProvider, crossPromoManagerProvider, appLaunchFlowConfigApiProvider, adjustEventRepositoryProvider, appsFlyerEventRepositoryProvider, oldPreferenceManagerProvider);
  }

  /**
   * The arguments must stay in the module method's order. Several types differ, so a swap would
   * not compile, which keeps the order fixed.
   */
  public static AppCoordinator provideAppCoordinator(Application application,
      SubscriptionManager subscriptionManager, AdsManager adsManager,
      CrossPromoManager crossPromoManager, AppLaunchFlowConfigApi appLaunchFlowConfigApi,
      AdjustHelper.EventRepository adjustEventRepository,
      AppsFlyerEventRepository appsFlyerEventRepository, PreferenceManager oldPreferenceManager) {
    // A null coordinator from the module becomes an immediate NullPointerException here, instead
    // of reaching callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppCoordinator(application, subscriptionManager, adsManager, crossPromoManager, appLaunchFlowConfigApi, adjustEventRepository, appsFlyerEventRepository, oldPreferenceManager));
  }
}
