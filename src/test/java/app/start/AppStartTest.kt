package app.start

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app starts from the launcher and the splash screen routes on by the remote settings and the
 * signed-in user: welcome with nobody signed in, the kill screen when the app is disabled, and the
 * forced update when this build is older than allowed. GSWActivity is reached by name so that this
 * class compiles while the start chain stays out of the build.
 */
@RunWith(RobolectricTestRunner::class)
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
    fun tooOldBuildStartsTheForcedUpdate() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf<String, Any>("app_enabled" to true, "oldest_allowed_build_version" to 1634363L)
        )
        lateinit var store: FakeAppUpdateManager
        AppStarter.start(null) { activity ->
            // The store that GSWActivity asks for the update, with a newer build on offer.
            store = FakeAppUpdateManager(activity).apply { setUpdateAvailable(1634363) }
            activity.javaClass.getMethod("setAppUpdateManager", AppUpdateManager::class.java)
                .invoke(activity, store)
        }
        assertTrue(store.isImmediateFlowVisible)
    }

    @Test
    fun signedInUserWithFreshSettingsOpensHome() {
        // The settings that an earlier start stored less than two hours ago, so no backend is asked.
        AppStarter.freshSettings()
        AppStarter.signIn()
        try {
            assertEquals("HomeFragment", AppStarter.start(null).name)
        } finally {
            // FirebaseApp, and with it the signed-in user, outlives this test in the same process.
            FirebaseAuth.getInstance().signOut()
        }
    }
}
