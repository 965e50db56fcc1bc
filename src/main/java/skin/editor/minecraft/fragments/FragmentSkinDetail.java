/*
 * Shows the skins of one catalog category. The category name and the address of its JSON list come
 * from the fragment arguments, the list is fetched asynchronously, and a spinner stays visible
 * until a non-empty result replaces it with the grid. Tapping a skin passes its id, the category
 * name and the same list address to the preview screen, and back goes to the templates screen.
 */
package skin.editor.minecraft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

import org.json.JSONArray;

import skin.editor.minecraft.R;
import skin.editor.minecraft.adapters.AdapterSkinsCurrentCategory;
import skin.editor.minecraft.enums.EnumFragment;
import skin.editor.minecraft.interfaces.IOnImageInCategoryClick;
import skin.editor.minecraft.models.ModelSkinCurrentCategory;
import skin.editor.minecraft.utils.JsonParser;
import skin.editor.minecraft.views.ViewAutoFitRecycler;

public class FragmentSkinDetail
        extends FragmentBase
        implements IOnImageInCategoryClick {

    /**
     * Argument keys; they match the keys FragmentSkinPreview reads for the category name and list
     * address, so renaming one side breaks the hand-off.
     */
    public static final String TAG_NAME = "name";
    public static final String TAG_TMP_JSON = "json";

    private ViewAutoFitRecycler dataList;
    private ProgressBar loadDataView;
    private String name;
    private String urlTmpJson;
    private Bundle mBundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCurrentView = inflater.inflate(R.layout.skin_detail_fragment, null);
        mBundle = getArguments();
        initView();

        return mCurrentView;
    }

    @Override
    protected void initView() {
        if (mBundle != null) {
            name = mBundle.getString(TAG_NAME);
            urlTmpJson = mBundle.getString(TAG_TMP_JSON);
        }

        loadDataView = (ProgressBar) mCurrentView.findViewById(R.id.loading_data);
        loadDataView.setVisibility(View.VISIBLE);

        dataList = (ViewAutoFitRecycler) mCurrentView.findViewById(R.id.list_data);
        dataList.setVisibility(View.GONE);

        // Without a list address nothing is requested and the spinner stays visible.
        if (urlTmpJson != null && !urlTmpJson.isEmpty()) {
            // With isFirst false and no params, generateQuery returns the address unchanged.
            loadData(generateQuery(false, urlTmpJson));
        }
    }

    private void loadData(String link) {
        AQuery aq = new AQuery(mMainActivity);
        aq.ajax(link, JSONArray.class, new AjaxCallback<JSONArray>() {

            @Override
            public void callback(String url, JSONArray json, AjaxStatus status) {
                List<ModelSkinCurrentCategory> dataModel = JsonParser.parserSkinCurrentCategory(json);
                // The result is dropped once the fragment is detached, since drawing uses its
                // views and getString.
                if (isAdded()) drawingDataList(dataModel);
            }
        });
    }

    private void drawingDataList(List<ModelSkinCurrentCategory> dataModel) {
        // A null or empty list leaves the spinner showing and only raises a short toast.
        if (dataModel != null && dataModel.size() > 0) {
            loadDataView.setVisibility(View.GONE);
            dataList.setVisibility(View.VISIBLE);

            AdapterSkinsCurrentCategory recyclerViewAdapter = new AdapterSkinsCurrentCategory(mMainActivity, dataModel, name, urlTmpJson, this);
            dataList.setAdapter(recyclerViewAdapter);
        } else {
            Toast.makeText(mMainActivity, getString(R.string.not_search_items), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends each non-empty param, starting with ? while isFirst is true and using & after that.
     * For example, generateQuery(true, "list", "a=1", "", "b=2") gives list?a=1&b=2, and with
     * isFirst false the first param is joined with &. A null param throws on equals.
     */
    public String generateQuery(boolean isFirst, String link, String... params) {
        if (params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                if (!params[i].equals("")) {
                    if (isFirst) {
                        link += "?";
                        isFirst = false;
                    } else {
                        link += "&";
                    }
                    link += params[i];
                }
            }
        }

        return link;
    }

    @Override
    public void IOnImageInCategoryClick(String nameCategory, String urlTmpJson, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString(TAG_NAME, nameCategory);
        bundle.putString(TAG_TMP_JSON, urlTmpJson);
        this.mMainActivity.setFragmentBundle(bundle);

        switchFragment(EnumFragment.SKIN_PREVIEW_FRAGMENT);
    }

    @Override
    public void onClick(View view) {}

    /**
     * Goes back to the templates screen instead of the menu, and reports false rather than the
     * base class's true.
     */
    @Override
    public boolean onBackPressed() {
        switchFragment(EnumFragment.TEMPLATES_FRAGMENT);
        return false;
    }
}
