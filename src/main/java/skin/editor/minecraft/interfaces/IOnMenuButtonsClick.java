/*
 * Callbacks for the view, edit and delete menu items of a skin.
 */
package skin.editor.minecraft.interfaces;

public interface IOnMenuButtonsClick {

    void onViewMenuItemClick(int skinId);

    void onEditMenuItemClick(int skinId);

    void onDeleteMenuItemClick();

}
