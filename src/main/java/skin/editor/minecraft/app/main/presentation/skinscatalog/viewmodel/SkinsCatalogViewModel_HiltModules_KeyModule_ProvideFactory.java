/*
 * Exposes KeyModule's provide as a Dagger Factory of Boolean. Its get boxes the constant true
 * returned by KeyModule.provide, and create returns one lazily created shared factory, since the
 * factory holds no state.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.viewmodel;

import dagger.internal.Factory;

public final class SkinsCatalogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SkinsCatalogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SkinsCatalogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SkinsCatalogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkinsCatalogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
