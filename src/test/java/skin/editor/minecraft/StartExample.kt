/*
 * start prepares the host, launches the splash and replays the steps. After each step, idle pumps
 * the looper and adds any activity the app started to controllers. screen then prints the shown
 * texts and renders each window to a PNG. controllers is the shared state: its last entry that is
 * not finishing is the top activity, and finishing ones are left out of roots. The order of screen
 * calls sets the file numbers through shot.
 */
package skin.editor.minecraft

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import skin.editor.minecraft.common.coordinator.splash.SplashActivity
import skin.editor.minecraft.server.LocalServerTest
import java.io.File
import java.time.Duration

/**
 * The start example: Robolectric as the app's host. Its base (LocalServerTest) serves src/test/resources/server on a local
 * port, opens the app from its launcher activity, follows every activity the app starts, and takes
 * the steps of a plain text file (-Dsteps=FILE, one a line):
 *   click ID_NAME | type ID_NAME TEXT | back | wait MILLIS
 * Click and type find the id in the topmost window that holds it (dialogs and popups too); back goes to the
 * topmost window. After each step it prints every window (activity, dialogs, popups) and saves
 * target/start/NN-W.png (step NN, window W).
 * Run: mvn -B test -Dtest=StartExample -Dsteps=src/test/resources/start-steps.txt -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample : LocalServerTest() {

    /**
     * Every activity built so far, in start order. Entries are never removed, so finishing
     * activities are filtered out by isFinishing where it matters.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /**
     * Screenshot counter: screen uses it as NN and then increments it, so the start screen is 00
     * and the first step 01.
     */
    private var shot = 0

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // the editor needs OpenGL ES 2: this host reports it
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        // Robolectric installs none of the manifest's providers: this host installs Picasso's (images)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        controllers += Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Three seconds of looper time for the splash to open the next screen; idle also builds
        // that screen.
        idle(3000)
        screen("start")
        // With no steps property the list is empty, so only the start screen is captured. Blank
        // lines and lines starting with # are skipped.
        System.getProperty("steps")?.let { File(it).readLines() }.orEmpty()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
            .forEach { step ->
                val words = step.split(" ", limit = 3)
                // A limit of 3 keeps spaces inside typed text: "type name hello world" gives
                // words[2] = "hello world". A missing third word types an empty string. An unknown
                // verb does nothing, but the step still idles and is captured.
                when (words[0]) {
                    "click" -> find(words[1]).performClick()
                    "type" -> (find(words[1]) as EditText).setText(words.getOrElse(2) { "" })
                    "back" -> roots().last().let { root ->
                        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                        // The down event and then the up event are both sent, because Activity and
                        // Dialog act on back at the up of a tracked down.
                        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                    }
                    "wait" -> idle(words[1].toLong())
                }
                // One more second after every step, so posted work and newly started activities
                // settle before the capture.
                idle(1000)
                screen(step)
            }
    }

    /** Runs the main looper for the given time, starting each activity the app asks for. */
    private fun idle(millis: Long) {
        // Runs in 50 ms slices: 3000 gives 60 rounds, and anything under 50, including 0, still
        // runs one round.
        repeat((millis / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A real sleep as well, so threads outside the main looper get wall time while the
            // looper clock advances.
            Thread.sleep(50)
            // Starts are recorded on the application or on any activity, so each shadow is asked.
            // nextStartedActivity consumes one intent per call, so each starter yields at most one
            // new activity per slice.
            val starters = listOf(shadowOf(RuntimeEnvironment.getApplication())) + controllers.map { shadowOf(it.get()) }
            starters.forEach { starter ->
                val next: Intent? = starter.nextStartedActivity
                // Intents without a component, that is implicit ones, are consumed but not built.
                if (next?.component != null) {
                    @Suppress("UNCHECKED_CAST")
                    val type = Class.forName(next.component!!.className) as Class<Activity>
                    controllers += Robolectric.buildActivity(type, next).setup()
                }
            }
        }
    }

    /**
     * Throws NoSuchElementException if every activity is finishing.
     */
    private fun top(): Activity = controllers.last { !it.get().isFinishing }.get()

    /** The shown windows, bottom first: activities, dialogs, popups. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        // WindowManagerGlobal is read by reflection: its singleton's mViews list holds the root
        // views in the order they were added, which makes the last one topmost.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        // A finishing activity's decor view can still be listed, so it is dropped to keep back and
        // find off closed screens.
        val closed = controllers.map { it.get() }.filter { it.isFinishing }.map { it.window.decorView }
        return views.filter { it.isShown && it !in closed }
    }

    private fun find(idName: String): View {
        val app = RuntimeEnvironment.getApplication()
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        // Searched from the topmost window down. A match that is not shown is skipped, so a shown
        // view with the same id in a lower window can still be found.
        return roots().reversed().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf(View::isShown) }
            ?: error("no view $idName on ${top()}")
    }

    private fun screen(step: String) {
        val activity = top()
        // Top-level fragments plus their direct children only, keeping the visible ones.
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filter(Fragment::isVisible)
        println("== $step -> ${activity.javaClass.simpleName} ${fragments.map { it.javaClass.simpleName }}")
        roots().forEachIndexed { window, root ->
            println("   [window $window]")
            texts(root).forEach { println("   $it") }
            // A window not yet laid out has zero size, and Bitmap.createBitmap cannot take that,
            // so such a window is listed but not saved.
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // For example, shot 3 and window 1 give 03-1.png.
                val file = File("target/start/%02d-%d.png".format(shot, window))
                file.parentFile.mkdirs()
                // The quality argument has no effect on PNG, which is lossless.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        shot++
    }

    /**
     * Depth-first over shown views, so texts come out in child order. A TextView without an id is
     * printed with "-" before its text.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() ->
            listOf("${if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else "-"}: ${view.text}")
        else -> emptyList()
    }
}
