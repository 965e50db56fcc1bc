// Stand-in for the ironSource LevelPlay SDK (com.ironsource.mediationsdk): no ads are available.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
