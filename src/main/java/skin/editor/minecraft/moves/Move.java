/*
 * Groups the pixel changes of one edit so they can be undone and redone together. addPoint paints
 * each point and records it, revert restores the earlier colors, and apply writes the new colors
 * again.
 */
package skin.editor.minecraft.moves;

import java.util.ArrayList;
import java.util.List;

import skin.editor.minecraft.models.ModelPoint;

public class Move {

    private boolean wasReverted = false;

    private List<EditedPoint> points = new ArrayList<>();

    public void revert() {
        // Walks backwards so that a point recorded twice ends at its first color: entries A→B then
        // B→C restore B, then A.
        for (int i = points.size() - 1; i >= 0; --i) {
            EditedPoint point = points.get(i);
            point.Point.setColor(point.PrevColor);
        }
        wasReverted = true;
    }

    public void apply() {
        // Redo runs only after a revert, because otherwise the new colors are already in place.
        if (!wasReverted) return;

        for (int i = 0; i < points.size(); ++i) {
            EditedPoint point = points.get(i);
            point.Point.setColor(point.NextColor);
        }
        wasReverted = false;
    }

    public void addPoint(ModelPoint point, int color) {
        points.add(new EditedPoint(point, point.getColor(), color));
        point.setColor(color);
    }

    public boolean contains(ModelPoint point) {
        for (EditedPoint editedPoint : points) {
            if (editedPoint.Point.equals(point))
                return true;
        }
        return false;
    }

}
