/*
 * Builds SubscriptionViewModel instances as a Dagger Factory. A SubscriptionManager is pulled from
 * the held Provider each time get is called. create wraps a Provider in a new factory. newInstance
 * bypasses the Provider and passes a manager the caller already holds straight to the constructor,
 * and get chains the two.
 */
package skin.editor.minecraft.common.subscription.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.core.subscription.SubscriptionManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public SubscriptionViewModel_Factory(Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // A fresh Provider lookup happens on every call, so two view models share a manager only if
    // the Provider returns the same one.
    return newInstance(subscriptionManagerProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new SubscriptionViewModel_Factory(subscriptionManagerProvider);
  }

  public static SubscriptionViewModel newInstance(SubscriptionManager subscriptionManager) {
    return new SubscriptionViewModel(subscriptionManager);
  }
}
