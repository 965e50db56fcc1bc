// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.appwall.utils;

/** Asked for more app-wall items; the stand-in never has more. */
public interface d {
}
