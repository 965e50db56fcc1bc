/*
 * Eight tool constants, NULL first, each a plain value without fields.
 */
package skin.editor.minecraft.enums;

public enum TypeTool {
    NULL,
    BRUSH,
    GRID,
    FILLING,
    ERASER,
    PIPETTE,
    UNDO,
    REDO
}
