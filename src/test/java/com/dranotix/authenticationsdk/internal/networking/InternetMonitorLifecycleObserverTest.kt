/*
 * Checks that InternetMonitorLifecycleObserver ties a ConnectivityManager network callback to an
 * activity's lifecycle. It reads the set of registered callbacks through Robolectric's shadow of
 * the manager.
 */
package com.dranotix.authenticationsdk.internal.networking

import android.net.ConnectivityManager
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InternetMonitorLifecycleObserverTest {

    // The network callback is registered while the screen is resumed, and no longer once it pauses.
    @Test
    fun theCallbackIsRegisteredWhileTheScreenIsResumed() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java)
        val manager = screen.get().getSystemService(ConnectivityManager::class.java)
        val callback = object : ConnectivityManager.NetworkCallback() {}
        // The observer is added before setup(), so it receives the create, start and resume events
        // that setup drives.
        screen.get().lifecycle.addObserver(InternetMonitorLifecycleObserver(manager, callback))
        screen.setup()
        assertEquals(setOf(callback), shadowOf(manager).networkCallbacks)
        // Pausing alone, without stop or destroy, is enough for the registered set to become
        // empty.
        screen.pause()
        assertEquals(emptySet<ConnectivityManager.NetworkCallback>(), shadowOf(manager).networkCallbacks)
    }
}
