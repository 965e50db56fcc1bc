// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.appwall.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.ads.ad.AdParameters;

import java.util.ArrayList;
import java.util.List;

/** The app-wall list; its items draw nothing (no advertised apps). */
public class RecyclerViewFooterAdapterImpl extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<c> items = new ArrayList<>();

    public RecyclerViewFooterAdapterImpl(RecyclerView listView, List<? extends c> items, d loadMoreListener,
                                         AdParameters adParameters, boolean showAds, boolean adFirst,
                                         String key, boolean showLoadMore) {
        this.items.addAll(items);
    }

    public void resetItems(List<c> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
