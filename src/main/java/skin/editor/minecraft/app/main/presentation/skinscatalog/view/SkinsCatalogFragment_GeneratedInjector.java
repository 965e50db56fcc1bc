/*
 * Declares the method through which a SkinsCatalogFragment gets its members injected.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.view;

public interface SkinsCatalogFragment_GeneratedInjector {
  void injectSkinsCatalogFragment(SkinsCatalogFragment skinsCatalogFragment);
}
