/*
 * Drives a list of the user's saved skins with a cross-promotion card in every third row.
 * checkRealPosition maps adapter positions to list indices. getItemCount, getItemViewType and
 * onBindViewHolder all rely on the same every-third-slot rule, so they must change together. Skin
 * rows show the stored preview, name and save time, and open a popup menu whose actions either
 * call back through IOnMenuButtonsClick or work on files derived from the skin's image path. Promo
 * rows show a randomly picked offer from the promo list.
 */
package skin.editor.minecraft.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import skin.editor.minecraft.R;
import skin.editor.minecraft.app.main.presentation.core.dialog.DeleteSkinDialog;
import skin.editor.minecraft.databases.DatabaseHelper;
import skin.editor.minecraft.databases.tables.SavedSkins;
import skin.editor.minecraft.interfaces.IOnMenuButtonsClick;
import skin.editor.minecraft.models.ModelCrossPromoOffer;
import skin.editor.minecraft.utils.MinecraftExporterKt;
import skin.editor.minecraft.utils.TextureUtils;

public class AdapterSavedSkinsRecyclerView extends RecyclerView.Adapter<AdapterSavedSkinsRecyclerView.SavedSkinItem> {
    /**
     * Every CROSS_COUNT-th row is a promo slot, which gives adapter positions 2, 5, 8 for a value
     * of 3. getItemViewType repeats the 3 as a literal, so the two must change together.
     */
    private static final int CROSS_COUNT = 3;
    /**
     * View type for promo rows; every other row uses the default type returned by the superclass.
     */
    private static final int ITEM_CROSSPROMO = 20 ;
    private Context mContext;
    private List<SavedSkins> mSavedSkinsList;
    private List<ModelCrossPromoOffer> mPromoList;
    private IOnMenuButtonsClick listener;


    public AdapterSavedSkinsRecyclerView(Context context, List<SavedSkins> savedSkinsList, List<ModelCrossPromoOffer> mPromoList, IOnMenuButtonsClick listener) {
        mContext = context;
        mSavedSkinsList = savedSkinsList;
        this.mPromoList = mPromoList;
        this.listener = listener;
    }

    @Override
    public SavedSkinItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout;
        if (viewType == ITEM_CROSSPROMO) {
            layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crosspromo, parent, false);
        } else {
            layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_skin_item, parent, false);
        }
        return new SavedSkinItem(layout);
    }

    @Override
    public void onBindViewHolder(SavedSkinItem viewHolder, int position) {
        // Same test as getItemViewType, so a holder reaching this branch was inflated from the
        // promo layout.
        if ((position + 1) % CROSS_COUNT == 0) {
            if (mPromoList.size() > 0) {
                ImageView imageView = viewHolder.itemView.findViewById(R.id.native_main_image);
                Button downloadBtn = viewHolder.itemView.findViewById(R.id.native_cta);
                // A new random offer is picked on every bind, so scrolling a promo row away and
                // back can show a different offer.
                int index = new Random().nextInt(mPromoList.size());

                Picasso.get().load(mPromoList.get(index).getApplicationImagePath()).into(imageView);
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the index captured at bind time, so the button opens the same offer
                        // whose image is shown.
                        Intent installApp = new Intent(Intent.ACTION_VIEW, Uri.parse(mPromoList.get(index).getApplicationUrl()));
                        mContext.startActivity(installApp);
                    }
                });
                viewHolder.itemView.findViewById(R.id.native_outer_view).setVisibility(View.VISIBLE);
            } else {
                // With no offers the slot stays in the list, but its content is hidden.
                viewHolder.itemView.findViewById(R.id.native_outer_view).setVisibility(View.GONE);
            }

        } else {
            // Converts the adapter position to a list index; for example, position 4 lies after
            // one promo slot and maps to index 3.
            SavedSkins model = mSavedSkinsList.get(checkRealPosition(position));

            String path = model.getImagePath() + ".png";
            File exists = new File(path);
            // The bitmap is set only when the .png exists as a regular file; otherwise the image
            // view is left as it was.
            if (exists.exists() && !exists.isDirectory()) {
                Bitmap img = TextureUtils.getSavedSkin(path);
                viewHolder.mSkinImage.setImageBitmap(img);
            }
            viewHolder.mSkinNameText.setText(model.getSkinName());
            // Formats the save time as hours and minutes, then day, month and a two-digit year, in
            // the device locale.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm dd.MM.yy", Locale.getDefault());
            viewHolder.mDateText.setText(formatter.format(model.getDate().getTime()));

            viewHolder.mMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(mContext, R.style.PopupMenu);
                    PopupMenu menuPop = new PopupMenu(wrapper, viewHolder.mMenuButton);
                    menuPop.getMenuInflater().inflate(R.menu.popup_menu, menuPop.getMenu());

                    // Force the popup menu to show item icons via its internal helper
                    try {
                        // Finds the field by its name. If it is absent or any reflective step
                        // throws, the exception is printed and the menu is still shown, just
                        // without forced icons.
                        for (Field field : menuPop.getClass().getDeclaredFields()) {
                            if ("mPopup".equals(field.getName())) {
                                field.setAccessible(true);
                                Object menuPopupHelper = field.get(menuPop);
                                Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                                Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                                setForceIcons.invoke(menuPopupHelper, true);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    menuPop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.menu_edit:
                                    // Edit and view report the list index rather than the adapter
                                    // position, so the listener can index mSavedSkinsList
                                    // directly.
                                    listener.onEditMenuItemClick(checkRealPosition(position));
                                    break;

                                case R.id.menu_view:
                                    listener.onViewMenuItemClick(checkRealPosition(position));
                                    break;

                                case R.id.menu_import_to_minecraft:
                                    importToMinecraft(mContext, model.getImagePath());
                                    break;

                                case R.id.menu_share:
                                    List<String> mask_list = new ArrayList<>();
                                    mask_list.add(model.getImagePath() + ".png");
                                    // Shares both the preview and the full skin image: a path
                                    // ending in skin_preview yields skin_preview.png and skin.png.
                                    mask_list.add(model.getImagePath().replace("_preview", "") + ".png");
                                    shareMultiple(mask_list);
                                    break;

                                case R.id.menu_delete: {
                                    // Deletion is offered only when the context is an Activity,
                                    // because the dialog's show takes one; otherwise this item
                                    // does nothing.
                                    if (mContext instanceof Activity) {
                                        Function0<Unit> overlayDialogListener = () -> {
                                            return Unit.INSTANCE;
                                        };

                                        // The first callback returns without doing anything. The
                                        // second deletes the row through the DAO and then notifies
                                        // the listener; if the delete throws, the listener is not
                                        // called and the error is dropped.
                                        new DeleteSkinDialog(overlayDialogListener, () -> {
                                            try {
                                                DatabaseHelper.savedSkinsDao().delete(model);
                                                listener.onDeleteMenuItemClick();
                                            } catch (Exception e) { }

                                            return Unit.INSTANCE;
                                        }).show((Activity) mContext);
                                    }
                                    break;
                                }
                            }
                            // Returning true marks every click as handled, including ids the
                            // switch does not list.
                            return true;
                        }
                    });
                    menuPop.show();
                }
            });
        }
    }


    /**
     * Turns a preview path into its .mcpack sibling, so skin_preview becomes skin.mcpack, and
     * passes a FileProvider URI for it to the Minecraft exporter. The authority, package name plus
     * .fileprovider, must match the provider declared for the app.
     */
    private void importToMinecraft(Context context, String path) {
        path = path.replace("_preview", "");
        path += ".mcpack";
        File fileWithinMyDir = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", fileWithinMyDir);
        boolean isMinecraftSaved = MinecraftExporterKt.exportToMinecraft(context, uri);
        // A false result from the exporter is reported to the user as Minecraft not being found.
        if (!isMinecraftSaved) {
            Toast.makeText(context, R.string.d_save_or_export_skin_minecraft_not_found_toast, Toast.LENGTH_LONG).show();
        }

    }

    private void shareMultiple(List<String> imagesToShare) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/jpeg");
        ArrayList<Uri> files = new ArrayList<Uri>();

        for (String path : imagesToShare) {
            File file = new File(path);
            Uri uri;
            // A path the FileProvider cannot map is skipped without notice, so the intent may
            // carry fewer files than requested, or none.
            try {
                uri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".fileprovider", file);
                files.add(uri);
            } catch (Exception e) {
            }
        }

        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        mContext.startActivity(intent);
    }


    // Maps an adapter position to an index in the saved skins list, skipping cross-promo slots
    private int checkRealPosition(int position) {
        // Subtracts the number of promo slots before the position: 0 and 1 stay 0 and 1, 3 becomes
        // 2, and 6 becomes 4. The result is meaningful only for non-promo positions.
        return position - position / CROSS_COUNT;
    }


    @Override
    public int getItemCount() {
        if (mSavedSkinsList == null) {
            return 0;
        }
        // Adds one promo slot per two skins, rounding down. For example, 4 skins give 6 rows with
        // promos at 2 and 5, and 5 skins give 7 rows, where the last skin at position 6 maps to
        // index 4.
        return mSavedSkinsList.size() + mSavedSkinsList.size() / 2;
    }

    @Override
    public int getItemViewType(int position) {
        if ((position + 1) % 3 == 0) {
            return ITEM_CROSSPROMO;
        }
        return super.getItemViewType(position);
    }

    /**
     * Serves both layouts; onBindViewHolder reads these fields only for skin rows.
     */
    public class SavedSkinItem extends RecyclerView.ViewHolder {
        TextView mSkinNameText;
        TextView mDateText;
        ImageView mSkinImage;
        ImageView mMenuButton;

        public SavedSkinItem(View view) {
            super(view);

            // Replaces the inflated layout params so every row fills the parent's width and wraps
            // its height.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mSkinNameText = view.findViewById(R.id.skin_name_text);
            mDateText = view.findViewById(R.id.date_text);
            mSkinImage = view.findViewById(R.id.skin_image);
            mMenuButton = view.findViewById(R.id.popup_menu);
        }
    }

    /**
     * Empties and refills the list held since construction instead of swapping the reference, so
     * the caller's original list changes too. It then redraws every row.
     */
    public void update(List<SavedSkins> savedSkinsList) {
        mSavedSkinsList.clear();

        for (SavedSkins skin : savedSkinsList) {
            mSavedSkinsList.add(skin);
        }

        notifyDataSetChanged();
    }
}
