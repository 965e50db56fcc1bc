/*
 * Builds SkinsCatalogRepositoryImpl through its constructor. get() takes a SkinsCatalogApi from
 * the provider and passes it to newInstance, and each call yields a new object. The static
 * newInstance lets code that already holds an API build the class without a provider.
 */
package skin.editor.minecraft.app.main.data.repositoryimpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.data.network.api.SkinsCatalogApi;

public final class SkinsCatalogRepositoryImpl_Factory implements Factory<SkinsCatalogRepositoryImpl> {
  private final Provider<SkinsCatalogApi> skinsCatalogApiProvider;

  public SkinsCatalogRepositoryImpl_Factory(Provider<SkinsCatalogApi> skinsCatalogApiProvider) {
    this.skinsCatalogApiProvider = skinsCatalogApiProvider;
  }

  @Override
  public SkinsCatalogRepositoryImpl get() {
    return newInstance(skinsCatalogApiProvider.get());
  }

  public static SkinsCatalogRepositoryImpl_Factory create(
      Provider<SkinsCatalogApi> skinsCatalogApiProvider) {
    return new SkinsCatalogRepositoryImpl_Factory(skinsCatalogApiProvider);
  }

  public static SkinsCatalogRepositoryImpl newInstance(SkinsCatalogApi skinsCatalogApi) {
    return new SkinsCatalogRepositoryImpl(skinsCatalogApi);
  }
}
