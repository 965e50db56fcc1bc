/*
 * Holds the part objects that make up one layer of the model.
 */
package skin.editor.minecraft.models;

import java.util.ArrayList;
import java.util.List;

public class ModelLayer {

    private List<ModelPartObject> mObjectList;

    public ModelLayer() {
        mObjectList = new ArrayList<>();
    }

    public void clear() {
        mObjectList.clear();
    }

    /**
     * Returns the same list object the layer uses, so any change the caller makes also changes the
     * layer.
     */
    public List<ModelPartObject> getObjectList() {
        return mObjectList;
    }

}
