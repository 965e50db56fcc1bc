/*
 * Three size constants, PX1, PX4 and ALL, with no attached data.
 */
package skin.editor.minecraft.enums;

public enum TypeSize {
    PX1,
    PX4,
    ALL
}
