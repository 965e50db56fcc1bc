// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no app-open ad is ever available.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
