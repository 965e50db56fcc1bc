/*
 * Sends UI analytics events through AppMetricaHelperKt.sendEvent and records the latest screen
 * transition in two static fields shared across the process. Null names are replaced by the string
 * "null" before sending, and getAnalyticsParams builds a map from three string resources.
 */
package skin.editor.minecraft.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import skin.editor.minecraft.R;
import skin.editor.minecraft.core.metrics.AppMetricaHelperKt;

public class UtilsEventSender {

    public static String currentFragment;
    public static String prevFragment;

    public static void sendEventOpenTo(String prevFragment, String currentFragment){
        if(prevFragment == null) prevFragment = "null";
        if(currentFragment == null) currentFragment = "null";

        // Open-to events pass the current screen first and the previous one second.
        AppMetricaHelperKt.sendEvent("UI.open.to", currentFragment, prevFragment,false);

        // Stores the substituted values, so after a null argument the field holds the string
        // "null" rather than null.
        UtilsEventSender.currentFragment = currentFragment;
        UtilsEventSender.prevFragment = prevFragment;
    }

    public static void sendEventOpenFrom(String prevFragment, String currentFragment){
        if(prevFragment == null) prevFragment = "null";
        if(currentFragment == null) currentFragment = "null";

        // Unlike sendEventOpenTo, the previous screen goes first here, while the static fields are
        // updated the same way.
        AppMetricaHelperKt.sendEvent("UI.open.from", prevFragment, currentFragment,false);

        UtilsEventSender.currentFragment = currentFragment;
        UtilsEventSender.prevFragment = prevFragment;
    }

    public static void sendEventButton(String button, String fragment){
        if(button == null) button = "null";
        if(fragment == null) fragment = "null";
        AppMetricaHelperKt.sendEvent("UI.button", button, fragment,false);
    }

    public static Map<String, String> getAnalyticsParams(Context context){
        Map<String, String> map = new HashMap<>();
        map.put("aff",context.getResources().getString(R.string.aff_id));
        map.put("pub",context.getResources().getString(R.string.pub_id));
        map.put("app",context.getResources().getString(R.string.app_id));
        return map;
    }

}
