/*
 * Builds MainViewModel from a SubscriptionManager and a ContentLimitedManager. Both providers are
 * fixed at construction. get() reads each provider once and passes the two values to newInstance,
 * which calls the MainViewModel constructor directly, so every call returns a new view model.
 */
package skin.editor.minecraft.app.main.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.core.contentlimited.ContentLimitedManager;
import skin.editor.minecraft.core.subscription.SubscriptionManager;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<ContentLimitedManager> contentLimitedManagerProvider;

  public MainViewModel_Factory(Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ContentLimitedManager> contentLimitedManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.contentLimitedManagerProvider = contentLimitedManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments go in constructor order, subscription manager first, then content-limited manager;
    // newInstance must keep that order to match the constructor.
    return newInstance(subscriptionManagerProvider.get(), contentLimitedManagerProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ContentLimitedManager> contentLimitedManagerProvider) {
    return new MainViewModel_Factory(subscriptionManagerProvider, contentLimitedManagerProvider);
  }

  public static MainViewModel newInstance(SubscriptionManager subscriptionManager,
      ContentLimitedManager contentLimitedManager) {
    return new MainViewModel(subscriptionManager, contentLimitedManager);
  }
}
