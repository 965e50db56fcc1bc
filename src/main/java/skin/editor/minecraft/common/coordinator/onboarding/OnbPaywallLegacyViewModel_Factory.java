/*
 * Builds OnbPaywallLegacyViewModel objects for Dagger from a single SubscriptionManager provider.
 * get takes a manager from the provider each time and passes it to newInstance, so each call
 * returns a new view model. create only wraps the provider, and newInstance lets other code build
 * the view model from a manager it already holds.
 */
package skin.editor.minecraft.common.coordinator.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.core.subscription.SubscriptionManager;

public final class OnbPaywallLegacyViewModel_Factory implements Factory<OnbPaywallLegacyViewModel> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public OnbPaywallLegacyViewModel_Factory(
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public OnbPaywallLegacyViewModel get() {
    // The provider is read on every call, not once at construction.
    return newInstance(subscriptionManagerProvider.get());
  }

  public static OnbPaywallLegacyViewModel_Factory create(
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new OnbPaywallLegacyViewModel_Factory(subscriptionManagerProvider);
  }

  public static OnbPaywallLegacyViewModel newInstance(SubscriptionManager subscriptionManager) {
    return new OnbPaywallLegacyViewModel(subscriptionManager);
  }
}
