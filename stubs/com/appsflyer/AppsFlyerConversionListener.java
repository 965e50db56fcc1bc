// Stand-in for the AppsFlyer SDK (com.appsflyer): events go nowhere.
package com.appsflyer;

/**
 * None of the real listener's four callbacks are declared here.
 */
public interface AppsFlyerConversionListener {
}
