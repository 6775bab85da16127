package app.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.StandInServer
import java.io.File

/**
 * The start command (not part of the test suite):
 * mvn -q -B test -Dtest=StartApp [-Dstart=<activity class | intent action | deep link URI>] [-Ddata=<folder>]
 * Prints the screen shown and the PNG written under target/start/. With a data folder, the
 * stand-in server (stubs/server) answers the app's backends from it while the app runs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        AndroidKeyStoreStandIn.register()
        val server = System.getProperty("data")?.let { StandInServer(File(it), StandInServer.PORT).start() }
        val screen = AppStarter.start(System.getProperty("start"))
        println("Screen shown: ${screen.name} (in ${screen.activity.javaClass.name})")
        println("Picture: ${screen.png.absolutePath}")
        server?.run { println("Requests: " + received().joinToString("; ")); stop() }
    }
}
