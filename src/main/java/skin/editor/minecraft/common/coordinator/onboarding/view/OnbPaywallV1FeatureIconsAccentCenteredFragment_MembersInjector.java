/*
 * Sets the AppCoordinator of an OnbPaywallV1FeatureIconsAccentCenteredFragment. injectMembers
 * takes one coordinator from the provider and passes it to the static inject_appCoordinator, which
 * writes the fragment's _appCoordinator field directly. The field must stay visible to this
 * package for the assignment to compile, and create is the static way to build the injector.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import skin.editor.minecraft.core.coordinator.AppCoordinator;

public final class OnbPaywallV1FeatureIconsAccentCenteredFragment_MembersInjector implements MembersInjector<OnbPaywallV1FeatureIconsAccentCenteredFragment> {
  private final Provider<AppCoordinator> _appCoordinatorProvider;

  public OnbPaywallV1FeatureIconsAccentCenteredFragment_MembersInjector(
      Provider<AppCoordinator> _appCoordinatorProvider) {
    this._appCoordinatorProvider = _appCoordinatorProvider;
  }

  public static MembersInjector<OnbPaywallV1FeatureIconsAccentCenteredFragment> create(
      Provider<AppCoordinator> _appCoordinatorProvider) {
    return new OnbPaywallV1FeatureIconsAccentCenteredFragment_MembersInjector(_appCoordinatorProvider);
  }

  @Override
  public void injectMembers(OnbPaywallV1FeatureIconsAccentCenteredFragment instance) {
    // A new value is requested from the provider on each injection.
    inject_appCoordinator(instance, _appCoordinatorProvider.get());
  }

  public static void inject_appCoordinator(OnbPaywallV1FeatureIconsAccentCenteredFragment instance,
      AppCoordinator _appCoordinator) {
    // This replaces any coordinator already held, so a second injection overwrites the first.
    instance._appCoordinator = _appCoordinator;
  }
}
