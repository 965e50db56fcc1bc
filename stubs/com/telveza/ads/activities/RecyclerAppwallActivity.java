// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telveza.ads.appwall.utils.AppwallApplication;
import com.telveza.ads.appwall.utils.RecyclerViewFooterAdapterImpl;
import com.telveza.ads.appwall.utils.d;

import java.util.ArrayList;
import java.util.List;

/**
 * The app wall screen: a coin bar (hidden, ids appwall_coin_layout / appwall_coin_count_text) over
 * the list that the subclass's adapter fills; the app list it loads is empty.
 */
public abstract class RecyclerAppwallActivity extends Activity implements d {

    protected abstract RecyclerViewFooterAdapterImpl fetchAdapter(RecyclerView recycler, List<AppwallApplication> applicationsList,
                                                                  boolean isItemRandomized, boolean isSmallTiles, String logTag,
                                                                  boolean hintOnFirstItem);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout coinLayout = new LinearLayout(this);
        coinLayout.setId(getResources().getIdentifier("appwall_coin_layout", "id", getPackageName()));
        coinLayout.setVisibility(View.GONE);
        TextView coinCount = new TextView(this);
        coinCount.setId(getResources().getIdentifier("appwall_coin_count_text", "id", getPackageName()));
        coinLayout.addView(coinCount);
        root.addView(coinLayout);
        RecyclerView recycler = new RecyclerView(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        root.addView(recycler, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        RecyclerViewFooterAdapterImpl adapter = fetchAdapter(recycler, new ArrayList<>(), false, false, "appwall", false);
        recycler.setAdapter(adapter);
        adapter.resetItems(new ArrayList<>());
    }
}
