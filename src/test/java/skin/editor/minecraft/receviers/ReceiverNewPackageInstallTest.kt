/*
 * Checks ReceiverNewPackageInstall as Android would deliver to it. For each package-added intent,
 * the package manager resolves the receivers from the manifest filter, and each receiver is
 * created by reflection and has onReceive called directly. SharedUtils must be initialised first,
 * because the assertions read its mods flag after each broadcast.
 */
package skin.editor.minecraft.receviers

import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import skin.editor.minecraft.utils.SharedUtils

/** The manifest routes package-added broadcasts to the receiver; only the mods companion's sets the flag the menu reads. */
@RunWith(RobolectricTestRunner::class)
class ReceiverNewPackageInstallTest {

    @Test
    fun onlyTheCompanionsInstallSetsTheModsFlag() {
        val app = RuntimeEnvironment.getApplication()
        SharedUtils.init(app)
        // Robolectric's own broadcast delivery drops a manifest filter's data scheme, so the package manager,
        // which reads the whole filter, names the receivers that Android would deliver to.
        fun packageAdded(packageName: String) {
            val intent = Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$packageName"))
            val receivers = app.packageManager.queryBroadcastReceivers(intent, 0).map { it.activityInfo.name }
            // Exactly one receiver must match for either package name; the package check is done
            // by the receiver, not the filter.
            assertEquals(listOf(ReceiverNewPackageInstall::class.java.name), receivers)
            // Created through its no-argument constructor and called synchronously, so the flag is
            // already written when the next line reads it.
            receivers.forEach { (Class.forName(it).newInstance() as BroadcastReceiver).onReceive(app, intent) }
        }

        packageAdded("com.other.app")
        // An unrelated package leaves the flag false.
        assertFalse(SharedUtils.getModsInstall())
        packageAdded("skin.editor.minecraft.mods")
        assertTrue(SharedUtils.getModsInstall())
    }
}
