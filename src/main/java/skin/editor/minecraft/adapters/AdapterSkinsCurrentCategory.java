/*
 * Category skin list that keeps every behaviour of AdapterSkinSimilar, constructor arguments
 * included, and differs only in the row layout it inflates.
 */
package skin.editor.minecraft.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import skin.editor.minecraft.R;
import skin.editor.minecraft.interfaces.IOnImageInCategoryClick;
import skin.editor.minecraft.models.ModelSkinCurrentCategory;

/**
 * Lists the skins of the opened category: the similar-skins list in the category's own item layout.
 */
public class AdapterSkinsCurrentCategory extends AdapterSkinSimilar {

    public AdapterSkinsCurrentCategory(Context context, List<ModelSkinCurrentCategory> items, String categoryName, String categoryJson, IOnImageInCategoryClick listener) {
        super(context, items, categoryName, categoryJson, listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // adds rows itself; the inherited ViewHolder binds the row.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skin_current_category, parent, false));
    }
}
