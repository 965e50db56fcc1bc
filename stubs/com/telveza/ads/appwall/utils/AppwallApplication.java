// Stand-in for the telveza ads SDK (com.telveza.ads): no ads are available; metrics go nowhere.
package com.telveza.ads.appwall.utils;

/** An advertised app of the app wall. */
public class AppwallApplication implements c {
}
