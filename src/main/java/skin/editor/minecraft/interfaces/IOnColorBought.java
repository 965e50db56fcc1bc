/*
 * Callback that reports a bought color by its id and price.
 */
package skin.editor.minecraft.interfaces;

public interface IOnColorBought {
    void onColorBought(int boughtId, int price);
}
