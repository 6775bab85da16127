package app.start

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app starts from the launcher and the splash screen routes on by the remote settings and the
 * signed-in user: welcome with nobody signed in, the kill screen when the app is disabled, and an
 * update (the kill screen where none can be had) when this build is older than allowed.
 */
@RunWith(RobolectricTestRunner::class)
@Ignore("GSWApplication, GSWActivity and the splash chain stay out of the build until the app-data and app-ui parts compile")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherOpensWelcomeWhenNobodyIsSignedIn() {
        val screen = AppStarter.start(null)
        assertEquals("com.daltafen.ui.view.GSWActivity", screen.activity.javaClass.name)
        assertEquals("WelcomeFragment", screen.name)
        assertTrue(screen.png.length() > 0)
    }

    @Test
    fun disabledAppShowsTheKillScreen() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("app_enabled" to false))
        assertEquals("KillApplicationFragment", AppStarter.start(null).name)
    }

    @Test
    fun tooOldBuildWithNoUpdateToHaveShowsTheKillScreen() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf<String, Any>("app_enabled" to true, "oldest_allowed_build_version" to 1634363L)
        )
        // No app store is installed here, so no update can be had.
        assertEquals("KillApplicationFragment", AppStarter.start(null).name)
    }
}
