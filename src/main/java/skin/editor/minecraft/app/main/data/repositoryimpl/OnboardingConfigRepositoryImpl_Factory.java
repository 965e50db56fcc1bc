/*
 * Builds OnboardingConfigRepositoryImpl by calling its constructor with an OnboardingConfigApi
 * taken from the stored provider. Every get call resolves the provider and goes through
 * newInstance. The static newInstance can also be used on its own when an API instance is already
 * at hand.
 */
package skin.editor.minecraft.app.main.data.repositoryimpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.data.network.api.OnboardingConfigApi;

public final class OnboardingConfigRepositoryImpl_Factory implements Factory<OnboardingConfigRepositoryImpl> {
  private final Provider<OnboardingConfigApi> onboardingConfigApiProvider;

  public OnboardingConfigRepositoryImpl_Factory(
      Provider<OnboardingConfigApi> onboardingConfigApiProvider) {
    this.onboardingConfigApiProvider = onboardingConfigApiProvider;
  }

  @Override
  public OnboardingConfigRepositoryImpl get() {
    // The provider is queried on each call, so no single repository is kept by this factory.
    return newInstance(onboardingConfigApiProvider.get());
  }

  public static OnboardingConfigRepositoryImpl_Factory create(
      Provider<OnboardingConfigApi> onboardingConfigApiProvider) {
    return new OnboardingConfigRepositoryImpl_Factory(onboardingConfigApiProvider);
  }

  /**
   * The constructor receives the API exactly as given, with no null check in this method.
   */
  public static OnboardingConfigRepositoryImpl newInstance(OnboardingConfigApi onboardingConfigApi) {
    return new OnboardingConfigRepositoryImpl(onboardingConfigApi);
  }
}
