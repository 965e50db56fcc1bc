/*
 * Callback that delivers the list of loaded skin categories.
 */
package skin.editor.minecraft.interfaces;

import java.util.List;

import skin.editor.minecraft.models.ModelSkinCategory;

public interface ITaskComplete {
    void onTaskComplete(List<ModelSkinCategory> skinCategoryList);
}
