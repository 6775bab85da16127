package app.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The app starts from the launcher and, with nobody signed in, shows the welcome screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Ignore("GSWApplication and GSWActivity stay out of the build until the app-data and app-ui parts compile")
    @Test
    fun launcherOpensWelcomeWhenNobodyIsSignedIn() {
        val screen = AppStarter.start(null)
        assertEquals("com.daltafen.ui.view.GSWActivity", screen.activity.javaClass.name)
        assertEquals("WelcomeFragment", screen.name)
        assertTrue(screen.png.length() > 0)
    }
}
