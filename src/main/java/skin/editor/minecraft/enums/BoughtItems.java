/*
 * Lists three item kinds as plain constants with no data.
 */
package skin.editor.minecraft.enums;

public enum BoughtItems {
    GRADIENT_PALLETE,
    FILLING,
    BACKGROUND,
}
