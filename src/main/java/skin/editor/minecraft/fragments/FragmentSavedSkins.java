/*
 * Lists the user's saved skins from the local database next to cross-promotion offers, and opens a
 * chosen skin in the editor or viewer. The view is built in two stages: initView reads the saved
 * skins and starts the promo request, and only the request's callback creates the adapter and
 * starts a 30 second refresh loop on a Handler, which onDestroyView cancels. Menu callbacks from
 * the adapter either reload the list after a delete or pass the selected skin's bitmap to the next
 * screen through the activity's fragment bundle.
 */
package skin.editor.minecraft.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import skin.editor.minecraft.R;
import skin.editor.minecraft.adapters.AdapterSavedSkinsRecyclerView;
import skin.editor.minecraft.databases.DatabaseHelper;
import skin.editor.minecraft.databases.tables.SavedSkins;
import skin.editor.minecraft.enums.EnumFragment;
import skin.editor.minecraft.enums.sharedpreferences.EnumString;
import skin.editor.minecraft.interfaces.IOnMenuButtonsClick;
import skin.editor.minecraft.interfaces.PartConstants;
import skin.editor.minecraft.models.ModelCrossPromoOffer;
import skin.editor.minecraft.utils.JsonParser;
import skin.editor.minecraft.utils.SharedUtils;
import skin.editor.minecraft.utils.TextureUtils;
import skin.editor.minecraft.utils.ServerUrl;

public class FragmentSavedSkins
        extends FragmentBase
        implements IOnMenuButtonsClick, PartConstants {

    private List<SavedSkins> mSavedSkinsList;
    private List<ModelCrossPromoOffer> mPromoList;

    /**
     * Delay in milliseconds between adapter refreshes, used both for the first run and for each
     * repost.
     */
    private final int mHandlerInterval = 30000; // 30 seconds
    private Handler mHandler;

    private RecyclerView savedSkinsRecyclerView;
    private AdapterSavedSkinsRecyclerView mSavedSkinsRecyclerViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCurrentView = inflater.inflate(R.layout.saved_skins_fragment, null);

        initView();

        return mCurrentView;
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // A null token removes every pending runnable and message, which stops the
            // self-reposting updater so it cannot touch the adapter after the view is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        setBannerAdsVisibility(false);

        mSavedSkinsList = DatabaseHelper.savedSkinsDao().getSavedSkinsModels();
        savedSkinsRecyclerView = mCurrentView.findViewById(R.id.saved_skins_recycler_view);

        loadCrossPromo();
    }

    /**
     * Reposts itself every interval until the view is destroyed.
     */
    private void createUpdater() {
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Redraws all rows without reloading from the database; the list reference only
                // changes in initView and onDeleteMenuItemClick.
                mSavedSkinsRecyclerViewAdapter.notifyDataSetChanged();

                mHandler.postDelayed(this, mHandlerInterval);
            }
        }, mHandlerInterval);
    }

    private void loadCrossPromo() {
        AQuery aq = new AQuery(mMainActivity);
        aq.ajax(ServerUrl.of("http://promo-catalog.example/crosspromo_catalog.json"), JSONObject.class, new AjaxCallback<JSONObject>() {

            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {
                // The adapter is built whatever the request status, using whatever list the parser
                // returns from the received JSON.
                mPromoList = JsonParser.parsePromoModel(json, mMainActivity);
                createAdapter();
            }
        });
    }

    private void createAdapter() {
        mSavedSkinsRecyclerViewAdapter = new AdapterSavedSkinsRecyclerView(
                mMainActivity, mSavedSkinsList, mPromoList, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mMainActivity,
                LinearLayoutManager.VERTICAL, false);
        savedSkinsRecyclerView.setLayoutManager(layoutManager);
        savedSkinsRecyclerView.setAdapter(mSavedSkinsRecyclerViewAdapter);

        createUpdater();
    }

    @Override
    public void onDeleteMenuItemClick() {
        // Relies on the adapter already existing, which only happens after the promo callback has
        // run; the whole list is re-read rather than one row being removed.
        mSavedSkinsList = DatabaseHelper.savedSkinsDao().getSavedSkinsModels();
        mSavedSkinsRecyclerViewAdapter.update(mSavedSkinsList);
    }

    @Override
    public void onEditMenuItemClick(int position) {
        setImageToBundle(position, EnumFragment.REDACTOR_FRAGMENT);
    }

    @Override
    public void onViewMenuItemClick(int position) {
        setImageToBundle(position, EnumFragment.VIEW_FRAGMENT);
    }

    private void setImageToBundle(int position, EnumFragment fragment) {
        // The stored path names the preview image without an extension. For example,
        // dir/skin1_preview becomes dir/skin1_preview.png and then dir/skin1.png; replace strips
        // every occurrence of the suffix.
        String imagePath = mSavedSkinsList.get(position).getImagePath() + ".png";
        imagePath = imagePath.replace("_preview", "");

        File imageFile = new File(imagePath);
        // A missing file or a directory makes the tap do nothing, with no message and no screen
        // switch.
        if (imageFile.exists() && !imageFile.isDirectory()) {
            Bitmap image = TextureUtils.getSavedSkin(imagePath);

            // Resets the stored image path before the bundle is handed over.
            SharedUtils.set(EnumString.IMAGE_PATH, "");

            Bundle bundle = new Bundle();
            bundle.putParcelable("image", image);
            bundle.putBoolean("wasSavedToDb", true);
            bundle.putString("imageName", mSavedSkinsList.get(position).getSkinName());
            this.mMainActivity.setFragmentBundle(bundle);

            switchFragment(fragment);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
