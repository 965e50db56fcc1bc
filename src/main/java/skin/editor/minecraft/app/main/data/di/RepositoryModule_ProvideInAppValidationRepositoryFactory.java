/*
 * Supplies the InAppValidationRepository binding by resolving an InAppValidationApi and passing it
 * to RepositoryModule.provideInAppValidationRepository. Unlike the network-module factories, this
 * one runs the result through a non-null check before returning it. A module method that yields
 * null therefore fails here instead of passing null on to dependents.
 */
package skin.editor.minecraft.app.main.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.data.network.api.InAppValidationApi;
import skin.editor.minecraft.app.main.domain.repository.InAppValidationRepository;

public final class RepositoryModule_ProvideInAppValidationRepositoryFactory implements Factory<InAppValidationRepository> {
  private final RepositoryModule module;

  private final Provider<InAppValidationApi> inAppValidationApiProvider;

  public RepositoryModule_ProvideInAppValidationRepositoryFactory(RepositoryModule module,
      Provider<InAppValidationApi> inAppValidationApiProvider) {
    this.module = module;
    this.inAppValidationApiProvider = inAppValidationApiProvider;
  }

  @Override
  public InAppValidationRepository get() {
    // The API is resolved on each call, so the repository is rebuilt unless the binding is scoped
    // elsewhere.
    return provideInAppValidationRepository(module, inAppValidationApiProvider.get());
  }

  public static RepositoryModule_ProvideInAppValidationRepositoryFactory create(
      RepositoryModule module, Provider<InAppValidationApi> inAppValidationApiProvider) {
    return new RepositoryModule_ProvideInAppValidationRepositoryFactory(module, inAppValidationApiProvider);
  }

  public static InAppValidationRepository provideInAppValidationRepository(RepositoryModule instance,
      InAppValidationApi inAppValidationApi) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, and
    // otherwise returns the same reference unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppValidationRepository(inAppValidationApi));
  }
}
