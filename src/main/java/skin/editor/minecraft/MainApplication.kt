package skin.editor.minecraft

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import skin.editor.minecraft.utils.SharedUtils

@HiltAndroidApp(Application::class)
class MainApplication : Hilt_MainApplication() {

    override fun onCreate() {
        super.onCreate()
        SharedUtils.init(this)
    }
}
