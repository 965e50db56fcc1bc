/*
 * One body part of the model: its type, a point grid for each side, and a visibility flag. The
 * part implements PartConstants only to use the shared constant names.
 */
package skin.editor.minecraft.models;

import java.util.Map;

import skin.editor.minecraft.enums.TypePart;
import skin.editor.minecraft.enums.TypeSide;
import skin.editor.minecraft.interfaces.PartConstants;

public class ModelPartObject implements PartConstants {

    private Map<TypeSide, ModelPointList> mPoints;
    private TypePart mPartType;
    /**
     * New parts start out visible.
     */
    private boolean mVisibility = true;

    public ModelPartObject(TypePart type, Map<TypeSide, ModelPointList> points) {
        mPartType = type;
        mPoints = points;
    }

    /**
     * Returns null when the map has no entry for the given side.
     */
    public ModelPointList getPointList(TypeSide sideType) {
        return mPoints.get(sideType);
    }

    public boolean isVisibility() {
        return mVisibility;
    }

    public void setVisibility(boolean visibility) {
        mVisibility = visibility;
    }

    public TypePart getPartType() {
        return mPartType;
    }

}
