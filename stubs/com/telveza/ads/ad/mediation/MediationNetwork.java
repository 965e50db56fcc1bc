// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.ad.mediation;

import com.telveza.ads.ad.models.Ad;

public abstract class MediationNetwork {
    public abstract Ad getAd();
}
