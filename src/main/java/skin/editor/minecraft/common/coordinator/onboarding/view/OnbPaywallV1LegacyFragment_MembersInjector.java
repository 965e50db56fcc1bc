/*
 * Sets the AppCoordinator of an OnbPaywallV1LegacyFragment. injectMembers takes one coordinator
 * from the provider and hands it to the static inject_appCoordinator, which assigns the fragment's
 * _appCoordinator field directly. That assignment only compiles while the field stays visible to
 * this package.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import skin.editor.minecraft.core.coordinator.AppCoordinator;

public final class OnbPaywallV1LegacyFragment_MembersInjector implements MembersInjector<OnbPaywallV1LegacyFragment> {
  private final Provider<AppCoordinator> _appCoordinatorProvider;

  public OnbPaywallV1LegacyFragment_MembersInjector(
      Provider<AppCoordinator> _appCoordinatorProvider) {
    this._appCoordinatorProvider = _appCoordinatorProvider;
  }

  public static MembersInjector<OnbPaywallV1LegacyFragment> create(
      Provider<AppCoordinator> _appCoordinatorProvider) {
    return new OnbPaywallV1LegacyFragment_MembersInjector(_appCoordinatorProvider);
  }

  @Override
  public void injectMembers(OnbPaywallV1LegacyFragment instance) {
    // A new value is requested from the provider on each injection.
    inject_appCoordinator(instance, _appCoordinatorProvider.get());
  }

  public static void inject_appCoordinator(OnbPaywallV1LegacyFragment instance,
      AppCoordinator _appCoordinator) {
    // This replaces any coordinator the field already holds, so a second injection overwrites the
    // first.
    instance._appCoordinator = _appCoordinator;
  }
}
