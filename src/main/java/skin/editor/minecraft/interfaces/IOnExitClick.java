/*
 * Callback with no arguments that runs when exit is clicked.
 */
package skin.editor.minecraft.interfaces;

public interface IOnExitClick {
    void IOnExitClick();
}
