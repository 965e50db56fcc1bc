/*
 * Callback that hands over a color the user picked as an int.
 */
package skin.editor.minecraft.interfaces;

public interface IOnColorPicked {
    void IOnColorPicked(int color);
}
