/*
 * Builds OnbPaywallV1ViewModel objects for Dagger from a single SubscriptionManager provider. get
 * takes a manager from the provider each time and passes it to newInstance, so each call returns a
 * new view model. create only wraps the provider, and newInstance builds the view model from a
 * manager the caller already has.
 */
package skin.editor.minecraft.common.coordinator.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.core.subscription.SubscriptionManager;

public final class OnbPaywallV1ViewModel_Factory implements Factory<OnbPaywallV1ViewModel> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public OnbPaywallV1ViewModel_Factory(
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public OnbPaywallV1ViewModel get() {
    // The provider is read on every call, not once at construction.
    return newInstance(subscriptionManagerProvider.get());
  }

  public static OnbPaywallV1ViewModel_Factory create(
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new OnbPaywallV1ViewModel_Factory(subscriptionManagerProvider);
  }

  public static OnbPaywallV1ViewModel newInstance(SubscriptionManager subscriptionManager) {
    return new OnbPaywallV1ViewModel(subscriptionManager);
  }
}
