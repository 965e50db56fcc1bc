// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.ad.mediation.adapters.rewarded;

import com.telveza.ads.ad.mediation.MediationNetwork;

public abstract class RewardedNetwork extends MediationNetwork {
}
