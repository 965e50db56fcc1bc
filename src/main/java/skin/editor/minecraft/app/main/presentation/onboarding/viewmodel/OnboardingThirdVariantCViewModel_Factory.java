/*
 * Creates OnboardingThirdVariantCViewModel instances for Dagger, each wired to a
 * BillingClientManager. get() takes the manager from the provider and passes it to newInstance,
 * which calls the constructor. create() only wraps a provider, and every get() call builds a new
 * view model.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.presentation.core.billing.BillingClientManager;

public final class OnboardingThirdVariantCViewModel_Factory implements Factory<OnboardingThirdVariantCViewModel> {
  private final Provider<BillingClientManager> billingClientManagerProvider;

  public OnboardingThirdVariantCViewModel_Factory(
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  @Override
  public OnboardingThirdVariantCViewModel get() {
    // The manager is fetched at call time, so the provider's scoping decides whether several view
    // models share one manager.
    return newInstance(billingClientManagerProvider.get());
  }

  public static OnboardingThirdVariantCViewModel_Factory create(
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new OnboardingThirdVariantCViewModel_Factory(billingClientManagerProvider);
  }

  public static OnboardingThirdVariantCViewModel newInstance(
      BillingClientManager billingClientManager) {
    return new OnboardingThirdVariantCViewModel(billingClientManager);
  }
}
