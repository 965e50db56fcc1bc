// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no app-open ad is ever available.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
