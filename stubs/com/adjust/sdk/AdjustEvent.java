// Stand-in for the Adjust SDK (com.adjust.sdk): events go nowhere; the SDK reports itself enabled with a fixed adid.
package com.adjust.sdk;

public class AdjustEvent {
    public AdjustEvent(String eventToken) {
    }
}
