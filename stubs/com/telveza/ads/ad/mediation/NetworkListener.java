// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.ad.mediation;

public interface NetworkListener {
    void onAdShow(MediationNetwork network);

    void onAdReceiveFailed(MediationNetwork network);

    void onAdReady(MediationNetwork network);

    void onAdReadyFailed(MediationNetwork network, String message);
}
