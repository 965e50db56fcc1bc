/*
 * Callback for a clicked image, with its category, URL and id.
 */
package skin.editor.minecraft.interfaces;

public interface IOnImageInCategoryClick {
    void IOnImageInCategoryClick(String skinsCategoryName, String imageUrl, int id);
}
