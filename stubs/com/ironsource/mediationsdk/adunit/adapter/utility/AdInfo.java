// Stand-in for the ironSource LevelPlay SDK (com.ironsource.mediationsdk): no ads are available.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
