/*
 * Fills a SplashActivity's appCoordinator field under Dagger's MembersInjector contract. The
 * Provider passed to the constructor or to create is kept and queried on each injectMembers call.
 * The static injectAppCoordinator lets a caller assign an AppCoordinator it already has, without
 * going through the Provider.
 */
package skin.editor.minecraft.common.coordinator.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import skin.editor.minecraft.core.coordinator.AppCoordinator;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AppCoordinator> appCoordinatorProvider;

  public SplashActivity_MembersInjector(Provider<AppCoordinator> appCoordinatorProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AppCoordinator> appCoordinatorProvider) {
    return new SplashActivity_MembersInjector(appCoordinatorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The Provider is queried here, not in the constructor, so the AppCoordinator is fetched at
    // injection time; whether repeated injections share one instance depends on the Provider's
    // scope.
    injectAppCoordinator(instance, appCoordinatorProvider.get());
  }

  public static void injectAppCoordinator(SplashActivity instance,
      AppCoordinator appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }
}
