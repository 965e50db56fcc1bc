/*
 * Creates OnboardingThirdDefaultViewModel instances for Dagger, each wired to a
 * BillingClientManager. get() takes the manager from the provider and passes it to newInstance,
 * which calls the constructor. create() only wraps a provider, and every get() call builds a new
 * view model.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.presentation.core.billing.BillingClientManager;

public final class OnboardingThirdDefaultViewModel_Factory implements Factory<OnboardingThirdDefaultViewModel> {
  private final Provider<BillingClientManager> billingClientManagerProvider;

  public OnboardingThirdDefaultViewModel_Factory(
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  @Override
  public OnboardingThirdDefaultViewModel get() {
    // The manager is fetched at call time, so the provider's scoping decides whether several view
    // models share one manager.
    return newInstance(billingClientManagerProvider.get());
  }

  public static OnboardingThirdDefaultViewModel_Factory create(
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new OnboardingThirdDefaultViewModel_Factory(billingClientManagerProvider);
  }

  public static OnboardingThirdDefaultViewModel newInstance(
      BillingClientManager billingClientManager) {
    return new OnboardingThirdDefaultViewModel(billingClientManager);
  }
}
