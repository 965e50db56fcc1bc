// Stand-in for the ironSource Ad Quality SDK: initialization does nothing.
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

public final class IronSourceAdQuality {
    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appKey) {
    }
}
