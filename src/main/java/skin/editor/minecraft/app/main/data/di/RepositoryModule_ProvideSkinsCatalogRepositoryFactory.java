/*
 * Supplies a SkinsCatalogRepository by handing the SkinsCatalogApi taken from its provider to
 * RepositoryModule.provideSkinsCatalogRepository. The module and the API provider are fixed at
 * construction. Each get() call reads the provider and calls the module anew.
 */
package skin.editor.minecraft.app.main.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.data.network.api.SkinsCatalogApi;
import skin.editor.minecraft.app.main.domain.repository.SkinsCatalogRepository;

public final class RepositoryModule_ProvideSkinsCatalogRepositoryFactory implements Factory<SkinsCatalogRepository> {
  private final RepositoryModule module;

  private final Provider<SkinsCatalogApi> skinsCatalogApiProvider;

  public RepositoryModule_ProvideSkinsCatalogRepositoryFactory(RepositoryModule module,
      Provider<SkinsCatalogApi> skinsCatalogApiProvider) {
    this.module = module;
    this.skinsCatalogApiProvider = skinsCatalogApiProvider;
  }

  @Override
  public SkinsCatalogRepository get() {
    return provideSkinsCatalogRepository(module, skinsCatalogApiProvider.get());
  }

  public static RepositoryModule_ProvideSkinsCatalogRepositoryFactory create(
      RepositoryModule module, Provider<SkinsCatalogApi> skinsCatalogApiProvider) {
    return new RepositoryModule_ProvideSkinsCatalogRepositoryFactory(module, skinsCatalogApiProvider);
  }

  public static SkinsCatalogRepository provideSkinsCatalogRepository(RepositoryModule instance,
      SkinsCatalogApi skinsCatalogApi) {
    // checkNotNullFromProvides throws if the module method returns null, so a caller never gets a
    // null repository from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSkinsCatalogRepository(skinsCatalogApi));
  }
}
