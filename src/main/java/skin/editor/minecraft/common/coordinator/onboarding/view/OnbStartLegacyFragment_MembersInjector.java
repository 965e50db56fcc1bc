/*
 * Sets the AppCoordinator of an OnbStartLegacyFragment. injectMembers takes one coordinator from
 * the provider and hands it to the static inject_appCoordinator, which assigns the fragment's
 * _appCoordinator field directly. That assignment only compiles while the field stays visible to
 * this package.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import skin.editor.minecraft.core.coordinator.AppCoordinator;

public final class OnbStartLegacyFragment_MembersInjector implements MembersInjector<OnbStartLegacyFragment> {
  private final Provider<AppCoordinator> _appCoordinatorProvider;

  public OnbStartLegacyFragment_MembersInjector(Provider<AppCoordinator> _appCoordinatorProvider) {
    this._appCoordinatorProvider = _appCoordinatorProvider;
  }

  public static MembersInjector<OnbStartLegacyFragment> create(
      Provider<AppCoordinator> _appCoordinatorProvider) {
    return new OnbStartLegacyFragment_MembersInjector(_appCoordinatorProvider);
  }

  @Override
  public void injectMembers(OnbStartLegacyFragment instance) {
    // A new value is requested from the provider on each injection.
    inject_appCoordinator(instance, _appCoordinatorProvider.get());
  }

  public static void inject_appCoordinator(OnbStartLegacyFragment instance,
      AppCoordinator _appCoordinator) {
    // This replaces any coordinator already held, so a second injection overwrites the first.
    instance._appCoordinator = _appCoordinator;
  }
}
