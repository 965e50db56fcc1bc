/*
 * Shows similar skins from one category as cards, each with a title and an image loaded by
 * Picasso. Clicking a card passes the adapter's fixed category name and JSON, plus that item's id,
 * to IOnImageInCategoryClick. Every row in one adapter therefore reports the same category.
 */
package skin.editor.minecraft.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import skin.editor.minecraft.R;
import skin.editor.minecraft.interfaces.IOnImageInCategoryClick;
import skin.editor.minecraft.interfaces.PartConstants;
import skin.editor.minecraft.models.ModelSkinCurrentCategory;

public class AdapterSkinSimilar extends RecyclerView.Adapter<AdapterSkinSimilar.ViewHolder> implements PartConstants {
    private Context mContext;
    private List<ModelSkinCurrentCategory> mItems;
    private String mCategoryName;
    private String mCategoryJson;
    private IOnImageInCategoryClick listener;

    public AdapterSkinSimilar(Context context, List<ModelSkinCurrentCategory> items, String categoryName, String categoryJson, IOnImageInCategoryClick listener) {
        this.mContext = context;
        this.mItems = items;
        this.mCategoryName = categoryName;
        this.mCategoryJson = categoryJson;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_skin_similar, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ModelSkinCurrentCategory model = mItems.get(position);
        holder.skinTitle.setText(model.getTitle());

        // RGB_565 uses two bytes per pixel instead of four and drops alpha. The placeholder color
        // shows until the download finishes.
        Picasso.get()
                .load(model.getImageUrl())
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.color.color_load_image)
                .into(holder.skinImage);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the model captured at bind time, so the reported id belongs to the item
                // shown on this card.
                listener.IOnImageInCategoryClick(mCategoryName, mCategoryJson, model.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must be non-null.
        return mItems.size();
    }

    /**
     * Looks up the card root, image and title once per inflated row, so each bind avoids repeating
     * the searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CardView root;
        ImageView skinImage;
        TextView skinTitle;

        ViewHolder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.root);
            skinImage = itemView.findViewById(R.id.image);
            skinTitle = itemView.findViewById(R.id.title);
        }
    }
}
