/*
 * Supplies the OnboardingConfigRepository binding by resolving an OnboardingConfigApi and handing
 * it to RepositoryModule.provideOnboardingConfigRepository. The returned repository is checked for
 * null before it leaves the factory. A null from the module therefore raises an exception at this
 * point instead of appearing later in a use case that depends on it.
 */
package skin.editor.minecraft.app.main.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.data.network.api.OnboardingConfigApi;
import skin.editor.minecraft.app.main.domain.repository.OnboardingConfigRepository;

public final class RepositoryModule_ProvideOnboardingConfigRepositoryFactory implements Factory<OnboardingConfigRepository> {
  private final RepositoryModule module;

  private final Provider<OnboardingConfigApi> onboardingConfigApiProvider;

  public RepositoryModule_ProvideOnboardingConfigRepositoryFactory(RepositoryModule module,
      Provider<OnboardingConfigApi> onboardingConfigApiProvider) {
    this.module = module;
    this.onboardingConfigApiProvider = onboardingConfigApiProvider;
  }

  @Override
  public OnboardingConfigRepository get() {
    // Each call resolves the API provider anew and repeats the module call, with no caching in
    // this class.
    return provideOnboardingConfigRepository(module, onboardingConfigApiProvider.get());
  }

  public static RepositoryModule_ProvideOnboardingConfigRepositoryFactory create(
      RepositoryModule module, Provider<OnboardingConfigApi> onboardingConfigApiProvider) {
    return new RepositoryModule_ProvideOnboardingConfigRepositoryFactory(module, onboardingConfigApiProvider);
  }

  public static OnboardingConfigRepository provideOnboardingConfigRepository(RepositoryModule instance,
      OnboardingConfigApi onboardingConfigApi) {
    // A NullPointerException is thrown if the module method returns null. Any other value is
    // passed through as is.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingConfigRepository(onboardingConfigApi));
  }
}
