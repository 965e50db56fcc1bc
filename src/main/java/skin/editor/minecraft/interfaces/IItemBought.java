/*
 * Callback for a bought item or one unlocked only for the current session.
 */
package skin.editor.minecraft.interfaces;

import skin.editor.minecraft.enums.BoughtItems;

public interface IItemBought {
    void onItemBought(int boughtId, int price, int colorToSet, BoughtItems itemType);
    void onItemUnlockForSession(int price, BoughtItems itemType);
}
