/*
 * Loads a list of skin categories from a JSON endpoint, checks them with a URLChecker, and shows
 * the result in a RecyclerView. The AQuery callback parses the array into ModelSkinCategory
 * objects and starts the checker with this fragment as its listener; onTaskComplete then builds
 * the list or shows a "nothing found" toast. Tapping a category puts its name and path into a
 * bundle on the main activity and switches to the skin details screen. onItemBought takes the
 * item's price off the stored coin count.
 */
package skin.editor.minecraft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

import org.json.JSONArray;

import skin.editor.minecraft.R;
import skin.editor.minecraft.adapters.AdapterSkinCategory;
import skin.editor.minecraft.enums.BoughtItems;
import skin.editor.minecraft.enums.EnumFragment;
import skin.editor.minecraft.enums.sharedpreferences.EnumInteger;
import skin.editor.minecraft.helpers.URLChecker;
import skin.editor.minecraft.interfaces.IItemBought;
import skin.editor.minecraft.interfaces.IOnSkinsCategoryClick;
import skin.editor.minecraft.interfaces.ITaskComplete;
import skin.editor.minecraft.models.ModelSkinCategory;
import skin.editor.minecraft.utils.JsonParser;
import skin.editor.minecraft.utils.SharedUtils;
import skin.editor.minecraft.utils.ServerUrl;

public class FragmentTemplates extends FragmentBase implements IOnSkinsCategoryClick, IItemBought, ITaskComplete {

    /**
     * Set in initView before loadData runs, so it exists by the time any checker result arrives.
     */
    private RecyclerView dataList;
    /**
     * Holds only the most recent checker, so onDestroyView can detach and cancel it.
     */
    private URLChecker urlChecker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCurrentView = inflater.inflate(R.layout.templates_fragment, null);
        initView();

        return mCurrentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is cleared before cancelling, so a result that is already on its way is
        // dropped and never reaches drawingDataList after the view is gone.
        if (urlChecker != null) {
            urlChecker.setListener(null);
            urlChecker.cancel(true);
        }
    }

    @Override
    protected void initView() {
        dataList = mCurrentView.findViewById(R.id.list_data);
        // The data is fetched again each time the view is created, for example after coming back
        // from the details screen.
        loadData();
    }

    private void loadData() {
        AQuery aq = new AQuery(mMainActivity);
        String URL = ServerUrl.of("http://catalog.example:1628/app/api/skins/index");
        aq.ajax(URL, JSONArray.class, new AjaxCallback<JSONArray>() {

            @Override
            public void callback(String url, JSONArray object, AjaxStatus status) {
                // If the fragment is no longer attached when the response arrives, the parsed list
                // is dropped and no checker is started.
                if (isAdded()) checkLink(JsonParser.parserJsonSkinCategory(object));
            }
        });
    }

    private void checkLink(List<ModelSkinCategory> objects) {
        // Any earlier checker reference is overwritten, so only this newest one is cancelled in
        // onDestroyView.
        urlChecker = new URLChecker(objects, this);
        urlChecker.execute();
    }

    private void drawingDataList(List<ModelSkinCategory> data) {
        // A null or empty list shows the "not found" toast and leaves the list without an adapter.
        if (data != null && data.size() > 0) {
            dataList.setLayoutManager(new LinearLayoutManager(mMainActivity));
            // The fragment is passed twice because it implements both IOnSkinsCategoryClick and
            // IItemBought.
            dataList.setAdapter(new AdapterSkinCategory(mMainActivity, data, this, this));
        } else {
            Toast.makeText(mMainActivity, getString(R.string.not_search_items), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void IOnSkinsCategoryClick(String name, String path) {
        // The path is stored under the key "json", and the bundle is set on the activity before
        // the switch so that the details fragment can read it.
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("json", path);
        mMainActivity.setFragmentBundle(bundle);
        switchFragment(EnumFragment.SKIN_DETAILS_FRAGMENT);
    }

    @Override
    public void onItemBought(int price, int id, int resource, BoughtItems item) {
        // Example: with a balance of 100 and a price of 30, the stored coin count becomes 70.
        int beforeBalance = SharedUtils.get(EnumInteger.COINS_COUNT);
        SharedUtils.set(EnumInteger.COINS_COUNT, beforeBalance - price);
    }

    @Override
    public void onItemUnlockForSession(int id, BoughtItems item) {
    }

    @Override
    public void onTaskComplete(List<ModelSkinCategory> data) {
        drawingDataList(data);
    }
}
