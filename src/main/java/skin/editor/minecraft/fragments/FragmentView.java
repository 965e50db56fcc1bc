/*
 * Shows a skin bitmap, passed in the fragment arguments, on a 3D GL surface and on a 2D redactor
 * view over a background picked by a stored index. The toolbar takes the image name. A
 * cross-promotion list is fetched as JSON; updateCrossPromo fills the promo block with a random
 * offer whose button opens that offer's URL. createUpdater can repeat that update on a fixed
 * interval. The back key always returns to the saved skins screen.
 */
package skin.editor.minecraft.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import skin.editor.minecraft.R;
import skin.editor.minecraft.enums.EnumFragment;
import skin.editor.minecraft.enums.sharedpreferences.EnumInteger;
import skin.editor.minecraft.gl.MainSurfaceView;
import skin.editor.minecraft.interfaces.PartConstants;
import skin.editor.minecraft.models.ModelCrossPromoOffer;
import skin.editor.minecraft.utils.JsonParser;
import skin.editor.minecraft.utils.SharedUtils;
import skin.editor.minecraft.views.ViewRedactor;
import skin.editor.minecraft.utils.ServerUrl;

public class FragmentView extends FragmentBase implements PartConstants {

    /**
     * Read from the "image" argument; it stays null when there are no arguments or no such entry.
     */
    private Bitmap source;
    private String mImageName;

    private Bundle mBundle;

    private MainSurfaceView mSurface;

    private ViewRedactor mRedactorView;

    /**
     * Filled by the cross-promo request; updateCrossPromo indexes into it and expects it to be
     * non-empty.
     */
    private List<ModelCrossPromoOffer> mPromoList;

    private Handler mHandler;

    /**
     * Delay in milliseconds between promo rotations, which is 30 seconds.
     */
    private final int mHandlerInterval = 30000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCurrentView = inflater.inflate(R.layout.view_fragment, null);
        // The arguments must be read before initView, because initView takes the bitmap and name
        // from mBundle.
        mBundle = getArguments();
        initView();
        return mCurrentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The GL surface is found in initView during onCreateView, so it exists by the time
        // onResume and onPause forward the lifecycle to it.
        mSurface.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSurface.onPause();
    }

    @Override
    protected void initView() {
        setBannerAdsVisibility(false);
        if (mBundle != null) {
            source = mBundle.getParcelable("image");
            mImageName = mBundle.getString("imageName");
        }
        mSurface = mCurrentView.findViewById(R.id.surface);
        // Without a source bitmap, neither view gets setBaseSkin and both keep their own starting
        // state.
        if (source != null)
            mSurface.setBaseSkin(source);

        mRedactorView = mCurrentView.findViewById(R.id.image_paint_view);
        if (source != null)
            mRedactorView.setBaseSkin(source);

        loadPromo(mMainActivity);

        int currentBackground = SharedUtils.get(EnumInteger.CURRRENT_BACKGROUND);
        // The stored integer indexes the BACKGROUNDS array from PartConstants, so it must be a
        // valid index into it.
        mCurrentView.findViewById(R.id.img_bg).setBackgroundDrawable(getResources().getDrawable(BACKGROUNDS[currentBackground]));

        // The title is null when no "imageName" argument was given.
        mMainActivity.setToolbarTitle(mImageName);
    }

    private void loadPromo(final Context context) {
        AQuery aq = new AQuery(mMainActivity);
        String URL = ServerUrl.of("http://promo.example/crosspromo1.json");
        aq.ajax(URL, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject object, AjaxStatus status) {
                // Whichever way the parse turns out, this callback leaves the promo block hidden;
                // only updateCrossPromo makes it visible.
                mPromoList = JsonParser.parsePromoModel(object, context);
                if (mPromoList != null) {
                    mCurrentView.findViewById(R.id.crosspromo_layout).setVisibility(View.GONE);
                } else {
                    mCurrentView.findViewById(R.id.crosspromo_layout).setVisibility(View.GONE);
                }
            }
        });
    }

    private void createUpdater() {
        // The handler posts to the thread that calls createUpdater. The runnable first fires after
        // 30 seconds, then posts itself again after each update, so it keeps repeating until its
        // callbacks are removed.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateCrossPromo();
                mHandler.postDelayed(this, mHandlerInterval);
            }
        }, mHandlerInterval);
    }

    private void updateCrossPromo() {
        mCurrentView.findViewById(R.id.crosspromo_layout).setVisibility(View.VISIBLE);
        ImageView icon = mCurrentView.findViewById(R.id.promo_icon);
        TextView title = mCurrentView.findViewById(R.id.promo_text);
        // nextInt(size) gives a value from 0 to size-1; for example, three offers give index 0, 1
        // or 2. The index is final, so the button opens the same offer that is on screen.
        final int index = new Random().nextInt(mPromoList.size());
        Picasso.get().load(mPromoList.get(index).getApplicationImagePath()).into(icon);
        title.setText(mPromoList.get(index).getApplicationName());

        // Each update replaces the button's listener, so a click always follows the offer
        // currently shown.
        mCurrentView.findViewById(R.id.promo_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mPromoList.get(index).getApplicationUrl()));
                mMainActivity.startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // Back navigation always goes to the saved skins list, whatever screen opened this one.
        switchFragment(EnumFragment.SAVED_SKINS_FRAGMENT);
        return false;
    }
}
