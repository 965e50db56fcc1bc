/*
 * Sets up an ad banner so it stays hidden until an ad arrives. initBanner hides it, starts a load
 * and toggles visibility from the load callbacks, and destroyBanner releases it.
 */
package skin.editor.minecraft.utils;

import android.content.Context;
import android.view.View;

import com.telveza.ads.ad.AdParametersBuilder;
import com.telveza.ads.views.BannerView;

public class UtilsAd {

    public static void initBanner(Context context, final BannerView banner) {

        AdParametersBuilder builder = AdParametersBuilder.createTypicalBuilder(context);
        // The banner is hidden first, so no empty space shows while the first ad loads or if
        // loading fails.
        banner.setVisibility(View.GONE);
        banner.loadAd(builder.build());
        banner.setLoadingOnBackground(true);

        banner.setListener(new BannerView.Listener() {
            @Override
            public void onAdLoaded() {
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadFailed() {
                banner.setVisibility(View.GONE);
            }
        });

    }

    public static void destroyBanner(BannerView banner) {
        if (banner != null) {
            banner.destroy();
            banner.setVisibility(View.GONE);
        }

    }
}
