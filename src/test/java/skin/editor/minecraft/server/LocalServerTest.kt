/*
 * Provides a base class that starts one LocalServer per test class over src/test/resources/server
 * and publishes its address as skin.editor.server. This happens in a static @BeforeClass, before
 * Robolectric builds the application.
 */
package skin.editor.minecraft.server

import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Base of the tests that run the app against the local server: it starts, and becomes the app's server
 * (skin.editor.server), before Robolectric builds the application, whose clients take their addresses then.
 */
@RunWith(RobolectricTestRunner::class)
abstract class LocalServerTest {

    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer(File("src/test/resources/server"))
            // Must run before the application is built, since clients read the address then.
            System.setProperty("skin.editor.server", server.address())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared after the class so later test classes fall back to their own settings.
            System.clearProperty("skin.editor.server")
        }
    }
}
