/*
 * Logs the payload string extra of each broadcast it receives and does nothing else; a missing
 * extra logs "null".
 */
package skin.editor.minecraft.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class SilentPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("SilentPushReceiver", "payload: " + intent.getStringExtra(".extra.payload"));
    }
}
