/*
 * Puts a reward-video row at the top of the ad library's footer adapter. resetItems reserves
 * position 0 with a null entry, and getItemViewType reports that position as the video type.
 * onCreateViewHolder then inflates a row whose button calls AdUtils.showVideo. All other positions
 * and view types fall through to the parent adapter. A SharedPreferences handle is created lazily
 * from the list's context and cached in a field.
 */
package skin.editor.minecraft.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telveza.ads.ad.AdParameters;
import com.telveza.ads.appwall.utils.RecyclerViewFooterAdapterImpl;
import com.telveza.ads.appwall.utils.c;
import com.telveza.ads.appwall.utils.d;

import java.util.List;

import skin.editor.minecraft.R;
import skin.editor.minecraft.utils.AdUtils;

public class SkinAppwallAdapter extends RecyclerViewFooterAdapterImpl
{
    /**
     * Returned only for position 0; if the parent also produced type 4, its rows would be inflated
     * with the video layout here.
     */
    private final static int ITEM_VIEW_TYPE_VIDEO = 4;

    private RecyclerView listView;
    private Activity mainActivity;
    private SharedPreferences sharedPreferences;

    public SkinAppwallAdapter(Activity mainActivity, RecyclerView listView, List<? extends c> items, d loadMoreListener,
                              AdParameters adParameters,
                              boolean showAds,
                              boolean adFirst,
                              String key, boolean showLoadMore)
    {
        super(listView, items, loadMoreListener, adParameters, showAds, adFirst, key, showLoadMore);
        this.listView = listView;
        // Kept because AdUtils.showVideo needs an activity for its toasts and to show the ad.
        this.mainActivity = mainActivity;
    }

    @Override
    public void resetItems(List<c> items)
    {
        // Placeholder for the video item shown at position 0
        items.add(0, null);
        // The parent receives the list with the null already at index 0, so the caller's former
        // item n sits at position n+1. The caller's list is changed in place and must allow add.
        super.resetItems(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == ITEM_VIEW_TYPE_VIDEO)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skin_appwall, parent, false);

            v.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing unless AdUtils.initVideo has run since the last destroyVideo.
                    AdUtils.showVideo(mainActivity);
                }
            });

            // RecyclerView.ViewHolder is abstract, so an anonymous subclass is needed even though
            // this row stores no bound data.
            return new RecyclerView.ViewHolder(v)
            {
                @Override
                public String toString() {
                    return "";
                }
            };
        } else
        {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
       sharedPreferences = getSharedPreferences();

       // Position 0 is the null placeholder added by resetItems, so it is never handed to the
       // parent.
       if (position == 0 ) return ITEM_VIEW_TYPE_VIDEO;

        return super.getItemViewType(position);
    }

//Methods for sharedPreferences

    public SharedPreferences getSharedPreferences()
    {
        // Created on first use rather than in the constructor; later calls return the cached
        // instance.
        if (sharedPreferences == null)
        {
            sharedPreferences = listView.getContext().getSharedPreferences("APPWALL_PREFS", Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }

}
