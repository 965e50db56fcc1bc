/*
 * Builds ContentLimitedManagerImpl objects for Dagger. The factory keeps two providers, and each
 * get call takes one AdsManager and one SubscriptionManager from them and passes both to
 * newInstance. create wraps the providers in a factory, and newInstance builds an instance
 * straight from dependencies that already exist.
 */
package skin.editor.minecraft.common.contentlimited;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.core.ads.AdsManager;
import skin.editor.minecraft.core.subscription.SubscriptionManager;

public final class ContentLimitedManagerImpl_Factory implements Factory<ContentLimitedManagerImpl> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public ContentLimitedManagerImpl_Factory(Provider<AdsManager> adsManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public ContentLimitedManagerImpl get() {
    // Each call runs the constructor again, so each caller gets a new manager; only the provider
    // order (ads first, subscription second) must match the constructor.
    return newInstance(adsManagerProvider.get(), subscriptionManagerProvider.get());
  }

  public static ContentLimitedManagerImpl_Factory create(
      Provider<AdsManager> adsManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new ContentLimitedManagerImpl_Factory(adsManagerProvider, subscriptionManagerProvider);
  }

  /**
   * The argument order matters because both parameters go to the constructor by position.
   */
  public static ContentLimitedManagerImpl newInstance(AdsManager adsManager,
      SubscriptionManager subscriptionManager) {
    return new ContentLimitedManagerImpl(adsManager, subscriptionManager);
  }
}
