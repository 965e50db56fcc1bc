/*
 * Callback for a chosen category, with its JSON URL and name.
 */
package skin.editor.minecraft.interfaces;

public interface IOnSkinsCategoryClick {
    void IOnSkinsCategoryClick(String tmpJsonUrl, String categoryName);
}
