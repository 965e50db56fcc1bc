// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.ad.models;

import java.util.ArrayList;
import java.util.List;

public class AdOptions {
    public List<Ad> getNetworks() {
        return new ArrayList<>();
    }

    public long getReloadDelay() {
        return 0;
    }
}
