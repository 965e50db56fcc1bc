/*
 * Creates GetOnboardingConfig use-case objects from an OnboardingConfigRepository supplied by the
 * stored provider. get resolves the repository and builds a new use case through newInstance each
 * time. newInstance is static, so a caller with a repository already in hand can bypass the
 * provider and the factory instance.
 */
package skin.editor.minecraft.app.main.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.domain.repository.OnboardingConfigRepository;

public final class GetOnboardingConfig_Factory implements Factory<GetOnboardingConfig> {
  private final Provider<OnboardingConfigRepository> onboardingConfigRepositoryProvider;

  public GetOnboardingConfig_Factory(
      Provider<OnboardingConfigRepository> onboardingConfigRepositoryProvider) {
    this.onboardingConfigRepositoryProvider = onboardingConfigRepositoryProvider;
  }

  @Override
  public GetOnboardingConfig get() {
    // Every call constructs a new GetOnboardingConfig, and any repository reuse comes from the
    // provider's scope.
    return newInstance(onboardingConfigRepositoryProvider.get());
  }

  public static GetOnboardingConfig_Factory create(
      Provider<OnboardingConfigRepository> onboardingConfigRepositoryProvider) {
    return new GetOnboardingConfig_Factory(onboardingConfigRepositoryProvider);
  }

  public static GetOnboardingConfig newInstance(
      OnboardingConfigRepository onboardingConfigRepository) {
    // No null check happens here, so the constructor receives the repository as given.
    return new GetOnboardingConfig(onboardingConfigRepository);
  }
}
