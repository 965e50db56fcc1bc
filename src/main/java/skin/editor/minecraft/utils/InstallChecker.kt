/*
 * Polls the installed package list every ten seconds on the IO dispatcher and logs its size.
 * Calling startCheck again cancels the running loop before launching a new one.
 */
package skin.editor.minecraft.utils

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object InstallChecker {

    private var job: Job? = null

    fun startCheck(context: Context) {
        if (job?.isActive == true) {
            job?.cancel()
        }

        job = GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                val apps = context.packageManager.getInstalledPackages(0)

                Log.d("Gotcha", "apps: ${apps.size}")

                delay(10000)
            }
        }
    }

    fun stopCheck() {

    }

}
