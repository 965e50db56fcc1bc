/*
 * Two mode constants, FULL and MIX, with no attached data.
 */
package skin.editor.minecraft.enums;

public enum TypeMode {
    FULL,
    MIX
}
