/*
 * Creates OnboardingThirdSwitcherViewModel instances for Dagger, each wired to a
 * BillingClientManager. get() takes the manager from the provider and passes it to newInstance,
 * which calls the constructor. create() only wraps a provider, and every get() call builds a new
 * view model.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.presentation.core.billing.BillingClientManager;

public final class OnboardingThirdSwitcherViewModel_Factory implements Factory<OnboardingThirdSwitcherViewModel> {
  private final Provider<BillingClientManager> billingClientManagerProvider;

  public OnboardingThirdSwitcherViewModel_Factory(
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  @Override
  public OnboardingThirdSwitcherViewModel get() {
    // The manager is fetched at call time, so the provider's scoping decides whether several view
    // models share one manager.
    return newInstance(billingClientManagerProvider.get());
  }

  public static OnboardingThirdSwitcherViewModel_Factory create(
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new OnboardingThirdSwitcherViewModel_Factory(billingClientManagerProvider);
  }

  public static OnboardingThirdSwitcherViewModel newInstance(
      BillingClientManager billingClientManager) {
    return new OnboardingThirdSwitcherViewModel(billingClientManager);
  }
}
