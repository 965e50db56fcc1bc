/*
 * Records one pixel change: the model point, the color it had before the edit, and the color
 * written to it.
 */
package skin.editor.minecraft.moves;

import skin.editor.minecraft.models.ModelPoint;

public class EditedPoint {

    public ModelPoint Point;

    public int PrevColor;
    public int NextColor;

    public EditedPoint(ModelPoint point, int prevColor, int nextColor) {
        Point = point;
        PrevColor = prevColor;
        NextColor = nextColor;
    }

}
