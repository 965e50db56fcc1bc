// Stand-in for the ironSource LevelPlay SDK (com.ironsource.mediationsdk): no ads are available.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    /**
     * No width or height here, unlike the real sizes.
     */
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
