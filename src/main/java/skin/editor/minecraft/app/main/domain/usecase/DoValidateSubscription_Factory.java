/*
 * Creates DoValidateSubscription use-case objects from an InAppValidationRepository resolved
 * through the stored provider. Each get call fetches the repository and builds a new use case
 * through newInstance. The static create and newInstance methods let callers construct either the
 * factory or the use case without the other.
 */
package skin.editor.minecraft.app.main.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.domain.repository.InAppValidationRepository;

public final class DoValidateSubscription_Factory implements Factory<DoValidateSubscription> {
  private final Provider<InAppValidationRepository> inAppValidationRepositoryProvider;

  public DoValidateSubscription_Factory(
      Provider<InAppValidationRepository> inAppValidationRepositoryProvider) {
    this.inAppValidationRepositoryProvider = inAppValidationRepositoryProvider;
  }

  @Override
  public DoValidateSubscription get() {
    // A fresh DoValidateSubscription is constructed per call, and whether the repository is shared
    // depends on the provider.
    return newInstance(inAppValidationRepositoryProvider.get());
  }

  public static DoValidateSubscription_Factory create(
      Provider<InAppValidationRepository> inAppValidationRepositoryProvider) {
    return new DoValidateSubscription_Factory(inAppValidationRepositoryProvider);
  }

  public static DoValidateSubscription newInstance(
      InAppValidationRepository inAppValidationRepository) {
    // The repository passes straight to the constructor, with no null check here.
    return new DoValidateSubscription(inAppValidationRepository);
  }
}
