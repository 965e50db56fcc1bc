/*
 * Builds GetSkinsCatalog through its constructor. get() reads the SkinsCatalogRepository provider
 * and passes the value to newInstance, so each call returns a new GetSkinsCatalog. The static
 * newInstance lets code that already holds a repository skip the provider.
 */
package skin.editor.minecraft.app.main.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.domain.repository.SkinsCatalogRepository;

public final class GetSkinsCatalog_Factory implements Factory<GetSkinsCatalog> {
  private final Provider<SkinsCatalogRepository> skinsCatalogRepositoryProvider;

  public GetSkinsCatalog_Factory(Provider<SkinsCatalogRepository> skinsCatalogRepositoryProvider) {
    this.skinsCatalogRepositoryProvider = skinsCatalogRepositoryProvider;
  }

  @Override
  public GetSkinsCatalog get() {
    return newInstance(skinsCatalogRepositoryProvider.get());
  }

  public static GetSkinsCatalog_Factory create(
      Provider<SkinsCatalogRepository> skinsCatalogRepositoryProvider) {
    return new GetSkinsCatalog_Factory(skinsCatalogRepositoryProvider);
  }

  public static GetSkinsCatalog newInstance(SkinsCatalogRepository skinsCatalogRepository) {
    return new GetSkinsCatalog(skinsCatalogRepository);
  }
}
