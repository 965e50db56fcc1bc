/*
 * Builds InAppValidationRepositoryImpl by calling its constructor with an InAppValidationApi
 * resolved from the stored provider. get resolves the API and calls newInstance on every request.
 * create and newInstance are both static, so a caller can build either the factory or the
 * repository directly.
 */
package skin.editor.minecraft.app.main.data.repositoryimpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.data.network.api.InAppValidationApi;

public final class InAppValidationRepositoryImpl_Factory implements Factory<InAppValidationRepositoryImpl> {
  private final Provider<InAppValidationApi> inAppValidationApiProvider;

  public InAppValidationRepositoryImpl_Factory(Provider<InAppValidationApi> inAppValidationApiProvider) {
    this.inAppValidationApiProvider = inAppValidationApiProvider;
  }

  @Override
  public InAppValidationRepositoryImpl get() {
    // The provider is queried per call, so each get may receive a different API instance,
    // depending on the provider's scope.
    return newInstance(inAppValidationApiProvider.get());
  }

  public static InAppValidationRepositoryImpl_Factory create(
      Provider<InAppValidationApi> inAppValidationApiProvider) {
    return new InAppValidationRepositoryImpl_Factory(inAppValidationApiProvider);
  }

  /**
   * Unlike the module-based factories, no null check is applied here.
   */
  public static InAppValidationRepositoryImpl newInstance(InAppValidationApi inAppValidationApi) {
    return new InAppValidationRepositoryImpl(inAppValidationApi);
  }
}
