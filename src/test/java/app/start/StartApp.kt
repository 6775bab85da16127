package app.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (not part of the test suite):
 * mvn -q -B test -Dtest=StartApp [-Dstart=<activity class | intent action | deep link URI>]
 * Prints the screen shown and the PNG written under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val screen = AppStarter.start(System.getProperty("start"))
        println("Screen shown: ${screen.name} (in ${screen.activity.javaClass.name})")
        println("Picture: ${screen.png.absolutePath}")
    }
}
