/*
 * Reacts to a package broadcast. When the package in the intent matches the package_name_mods
 * string resource, it stores a preference flag marking that app as installed.
 */
package skin.editor.minecraft.receviers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import skin.editor.minecraft.R;
import skin.editor.minecraft.utils.SharedUtils;

public class ReceiverNewPackageInstall extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = context.getString(R.string.package_name_mods);
        Log.d("Gotcha", "whaaat?? " + packageName);
        // The package name is the scheme-specific part of the intent's data URI, and it is
        // compared ignoring case.
        if (intent.getData().getSchemeSpecificPart() != null)
            if (intent.getData().getSchemeSpecificPart().equalsIgnoreCase(packageName)) {
                // SharedUtils needs init before any read or write.
                SharedUtils.init(context);
                SharedUtils.setModsInstall(true);
            }

    }

}
