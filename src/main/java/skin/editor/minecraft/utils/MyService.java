/*
 * Runs as a started, unbindable service that keeps an app-install receiver registered for
 * package-added broadcasts from onCreate until onDestroy.
 */
package skin.editor.minecraft.utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.telveza.ads.appwall.utils.AppInstallReceiver;

public class MyService extends Service {

    private BroadcastReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.d("Gotcha","onCreate()?? ");

        // PACKAGE_ADDED broadcasts carry a package: URI, so the filter needs this data scheme to
        // match them.
        IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED"); filter.addDataScheme("package");
        receiver = new AppInstallReceiver(); registerReceiver (receiver, filter);
    }

    @Override
    public void onDestroy() {
        Log.d("Gotcha","onDestroy()");
        // Pairs with the registration in onCreate, so the receiver is not left registered after
        // the service ends.
        unregisterReceiver(receiver);
    }
}
