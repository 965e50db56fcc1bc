// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.ad;

import java.util.HashMap;
import java.util.Map;

public class AdParameters {
    AdParameters() {
    }

    public Map<String, String> toMap() {
        return new HashMap<>();
    }
}
