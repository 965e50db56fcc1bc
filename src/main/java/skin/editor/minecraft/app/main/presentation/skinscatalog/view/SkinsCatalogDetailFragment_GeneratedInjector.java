/*
 * Declares the method through which a SkinsCatalogDetailFragment gets its members injected.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.view;

public interface SkinsCatalogDetailFragment_GeneratedInjector {
  void injectSkinsCatalogDetailFragment(SkinsCatalogDetailFragment skinsCatalogDetailFragment);
}
