/*
 * Declares an empty public helper class with no fields or methods.
 */
package skin.editor.minecraft.helpers;

public class HelperSkinModel {}
