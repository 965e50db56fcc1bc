/*
 * Six faces; TypePart indexes its per-side tables by this ordinal order.
 */
package skin.editor.minecraft.enums;

public enum TypeSide {
    FRONT,
    BACK,
    RIGHT,
    LEFT,
    TOP,
    BOTTOM
}
