/*
 * Builds ContentLimitedManager for Dagger from an AdsManager and a SubscriptionManager, delegating
 * to AppModule.INSTANCE. get() resolves both providers on every call, and a null result is
 * rejected.
 */
package skin.editor.minecraft.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import skin.editor.minecraft.core.ads.AdsManager;
import skin.editor.minecraft.core.contentlimited.ContentLimitedManager;
import skin.editor.minecraft.core.subscription.SubscriptionManager;

public final class AppModule_ProvideContentLimitedManagerFactory implements Factory<ContentLimitedManager> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public AppModule_ProvideContentLimitedManagerFactory(Provider<AdsManager> adsManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public ContentLimitedManager get() {
    // Providers are resolved in parameter order: ads first, then subscription.
    return provideContentLimitedManager(adsManagerProvider.get(), subscriptionManagerProvider.get());
  }

  public static AppModule_ProvideContentLimitedManagerFactory create(
      Provider<AdsManager> adsManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new AppModule_ProvideContentLimitedManagerFactory(adsManagerProvider, subscriptionManagerProvider);
  }

  public static ContentLimitedManager provideContentLimitedManager(AdsManager adsManager,
      SubscriptionManager subscriptionManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never see a null manager.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentLimitedManager(adsManager, subscriptionManager));
  }
}
