/*
 * Shows one skin from a category with up to four random others from the same list, and lets the
 * user spend coins to unlock and download it. initView reads the skin id, category name and list
 * address from the arguments and starts the request. The callback then picks the matching skin,
 * fills the grid, name, picture and lock button, and only after that makes the download button
 * visible. Coins, unlock records and the downloaded file's path are shared with the rest of the
 * app through SharedUtils and skinLockDao. Back passes the same name and list address to the
 * category screen.
 */
package skin.editor.minecraft.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;

import skin.editor.minecraft.R;
import skin.editor.minecraft.adapters.AdapterSkinSimilar;
import skin.editor.minecraft.databases.DatabaseHelper;
import skin.editor.minecraft.databases.tables.SkinLock;
import skin.editor.minecraft.enums.EnumFragment;
import skin.editor.minecraft.enums.sharedpreferences.EnumBoolean;
import skin.editor.minecraft.enums.sharedpreferences.EnumInteger;
import skin.editor.minecraft.enums.sharedpreferences.EnumString;
import skin.editor.minecraft.helpers.DownloadHelper;
import skin.editor.minecraft.interfaces.IOnImageInCategoryClick;
import skin.editor.minecraft.models.ModelSkinCurrentCategory;
import skin.editor.minecraft.utils.FileWriter;
import skin.editor.minecraft.utils.JsonParser;
import skin.editor.minecraft.utils.SharedUtils;
import skin.editor.minecraft.utils.UtilsDialogObsolete;

public class FragmentSkinPreview
        extends FragmentBase
        implements IOnImageInCategoryClick {

    public static final String TAG_ID = "id";
    public static final String TAG_NAME_CATEGORY = "name";
    public static final String TAG_TMP_JSON = "json";

    private String mCategoryName;
    private String mCategoryJson;
    /**
     * Compared with each item's getId to find the shown skin, and also excluded as a list index
     * when picking similar skins.
     */
    private int mIdSkin;

    private ImageView skinImage;
    private RecyclerView skinSimilarList;
    private ModelSkinCurrentCategory mSkinObject;
    private TextView skinName;
    private LinearLayout btnLock;
    private Bundle mBundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCurrentView = inflater.inflate(R.layout.skin_preview_fragment, null);
        mBundle = getArguments();

        initView();

        return mCurrentView;
    }

    @Override
    protected void initView() {
        if (this.mBundle != null) {
            mIdSkin = mBundle.getInt(TAG_ID);
            mCategoryName = mBundle.getString(TAG_NAME_CATEGORY);
            mCategoryJson = mBundle.getString(TAG_TMP_JSON);
        }

        skinSimilarList = (RecyclerView) mCurrentView.findViewById(R.id.skin_similar_list);
        // Four columns, matching the at most four items generateRandomItems returns.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mMainActivity, 4);
        skinSimilarList.setLayoutManager(mGridLayoutManager);

        // The callback reads skinImage, skinName and btnLock, which are only assigned further down
        // in initView.
        loadData();

        skinImage = (ImageView) mCurrentView.findViewById(R.id.skin_image);

        skinName = (TextView) mCurrentView.findViewById(R.id.txt_skin_name);

        mCurrentView.findViewById(R.id.btn_download).setOnClickListener(this);

        btnLock = (LinearLayout) mCurrentView.findViewById(R.id.btn_lock);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_download:
                // Does nothing until the list has loaded and contained this skin's id.
                if (mSkinObject == null) return;

                int redactorCoins = SharedUtils.get(EnumInteger.COINS_COUNT);
                int price = mSkinObject.getCost();

                // A cost of 0 always passes. For example, 50 coins and a price of 30 leave 20
                // after itemBought.
                if (redactorCoins >= price) {
                    // Records the unlock so that a later visit hides the lock button through
                    // getByIdJson.
                    DatabaseHelper.skinLockDao().add(new SkinLock(mSkinObject.getId()));
                    itemBought(price);
                    btnLock.setVisibility(View.INVISIBLE);

                    String urlFile = mSkinObject.getFileUrl();
                    // Takes the text after the last slash as the file name, so a/b/steve.png gives
                    // steve.png. With no slash, lastIndexOf returns -1 and the whole address is
                    // used.
                    String name = urlFile.substring(urlFile.lastIndexOf("/") + 1, urlFile.length());
                    Uri mUri = Uri.parse(urlFile);

                    File customFile = FileWriter.getFileDir(getContext());
                    String filePath = customFile.getAbsolutePath() + "/" + "SkinEditor";
                    File file = new File(filePath);

                    // Creates the SkinEditor folder and any missing parents before the download
                    // writes into it.
                    if (!file.exists()) file.mkdirs();

                    File mFile = new File(customFile
                            + File.separator
                            + "SkinEditor"
                            + File.separator
                            + name);

                    Log.d("Gotcha", "url: " + urlFile);
                    Log.d("Gotcha", "Download path: " + mFile.getAbsolutePath());

                    final String destFile = mFile.getAbsolutePath();

                    // Stores the download location under IMAGE_PATH, built from the folder path
                    // and the file name.
                    SharedUtils.set(EnumString.IMAGE_PATH, filePath + "/" + name);

                    DownloadHelper.INSTANCE.downloadAndOpen(urlFile, destFile, mMainActivity);
                } else {
                    UtilsDialogObsolete.INSTANCE.showNotEnoughCoins(mMainActivity);
                }

                break;
        }
    }

    /**
     * Sets the palette-bought flag on every purchase and lowers the coin count by the cost. It
     * does not check the balance, so callers must compare coins first, as onClick does.
     */
    public void itemBought(int itemCostCoins) {
        // mark palette as bought
        SharedUtils.set(EnumBoolean.IS_PALLETE_BOUGHT, true);
        // set redactor coins
        int coins = SharedUtils.get(EnumInteger.COINS_COUNT);
        coins = coins - itemCostCoins;
        SharedUtils.set(EnumInteger.COINS_COUNT, coins);
    }

    private void loadData() {
        AQuery aq = new AQuery(mMainActivity);
        aq.ajax(mCategoryJson, JSONArray.class, new AjaxCallback<JSONArray>() {

            @Override
            public void callback(String url, JSONArray json, AjaxStatus status) {
                // Stops if the fragment was detached before the response arrived, since the rest
                // touches views and resources.
                if (!isAdded()) return;
                List<ModelSkinCurrentCategory> dataModel = JsonParser.parserSkinCurrentCategory(json);

                // The loop does not stop at a match, so if several items share the id the last one
                // is shown.
                for (int i = 0; i < dataModel.size(); i++) {
                    if (dataModel.get(i).getId() == mIdSkin) {
                        mSkinObject = dataModel.get(i);
                    }
                }

                if (mSkinObject != null) {
                    mCurrentView.findViewById(R.id.btn_download).setVisibility(View.VISIBLE);
                }

                List<ModelSkinCurrentCategory> arrayList = generateRandomItems(dataModel);

                drawingDataList(arrayList);

                // Without a matching skin the similar grid is still shown, but the name, picture
                // and lock state stay unset.
                if (mSkinObject == null) return;

                skinName.setText(mSkinObject.getTitle());
                Picasso.get()
                        .load(mSkinObject.getImageUrl())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.color.color_load_image).into(skinImage);

                // Free skins and skins already recorded in skinLockDao show no lock; others show
                // the price and get an unlock handler.
                if (mSkinObject.getCost() == 0) {
                    btnLock.setVisibility(View.INVISIBLE);
                } else if (DatabaseHelper.skinLockDao().getByIdJson(mSkinObject.getId()) != null) {
                    btnLock.setVisibility(View.INVISIBLE);
                } else {
                    btnLock.setVisibility(View.VISIBLE);

                    TextView txtCoin = (TextView) mCurrentView.findViewById(R.id.txt_open_coin);
                    txtCoin.setText(String.format(getString(R.string.in_open_for), String.valueOf(mSkinObject.getCost())));

                    btnLock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int coins = SharedUtils.get(EnumInteger.COINS_COUNT);

                            // Unlocking here deducts the cost like the download button does, but
                            // it neither starts a download nor sets the palette flag.
                            if (coins >= mSkinObject.getCost()) {
                                DatabaseHelper.skinLockDao().add(new SkinLock(mSkinObject.getId()));
                                int newCoins = coins - mSkinObject.getCost();
                                SharedUtils.set(EnumInteger.COINS_COUNT, newCoins);
                                btnLock.setVisibility(View.INVISIBLE);
                            } else {
                                UtilsDialogObsolete.INSTANCE.showNotEnoughCoins(mMainActivity);
                            }
                        }
                    });
                }
            }
        });
    }

    private void drawingDataList(List<ModelSkinCurrentCategory> dataModel) {
        if (dataModel != null && dataModel.size() > 0) {
            AdapterSkinSimilar recyclerViewAdapter = new AdapterSkinSimilar(mMainActivity, dataModel, mCategoryName, mCategoryJson, this);
            skinSimilarList.setAdapter(recyclerViewAdapter);
        } else {
            Toast.makeText(mMainActivity, getString(R.string.not_search_items), Toast.LENGTH_SHORT).show();
        }
    }

    private List<ModelSkinCurrentCategory> generateRandomItems(List<ModelSkinCurrentCategory> dataModel) {
        int size = dataModel.size();
        int randomNum = 0;
        // never ask for more distinct indices than the list can supply
        int available = (mIdSkin >= 0 && mIdSkin < size) ? size - 1 : size;
        // For example, 10 items and mIdSkin 3 give available 9 and itemCount 4, while 3 items and
        // mIdSkin 5 give available 3, so all three are taken. An empty list gives 0, and the loop
        // never calls nextInt(0), which would throw.
        int itemCount = Math.min(4, available);

        List<ModelSkinCurrentCategory> listData = new ArrayList<>();

        Set<Integer> set = new HashSet<>();

        Random rand = new Random();

        // Draws indices until itemCount distinct ones other than mIdSkin are found. The set
        // rejects repeats, and itemCount never exceeds the number of eligible indices, so the loop
        // ends. Items keep the order in which they were drawn.
        while (set.size() < itemCount) {
            randomNum = rand.nextInt(size);

            if (randomNum != mIdSkin && set.add(randomNum)) {
                listData.add(dataModel.get(randomNum));
            }
        }

        return listData;
    }

    /**
     * Opens another preview with the tapped skin; the keys written here are the ones initView
     * reads.
     */
    @Override
    public void IOnImageInCategoryClick(String nameResCategory, String urlTmpJson, int idSkin) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", idSkin);
        bundle.putString(TAG_NAME_CATEGORY, nameResCategory);
        bundle.putString(TAG_TMP_JSON, urlTmpJson);
        this.mMainActivity.setFragmentBundle(bundle);

        switchFragment(EnumFragment.SKIN_PREVIEW_FRAGMENT);
    }

    /**
     * Passes the category name and list address under the keys FragmentSkinDetail reads, and
     * returns false like that screen does.
     */
    @Override
    public boolean onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_NAME_CATEGORY, mCategoryName);
        bundle.putString(TAG_TMP_JSON, mCategoryJson);
        this.mMainActivity.setFragmentBundle(bundle);

        switchFragment(EnumFragment.SKIN_DETAILS_FRAGMENT);

        return false;
    }
}
