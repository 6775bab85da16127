/*
 * Builds the position provider over a floor repository whose every call yields floor 2, registers
 * a listener that collects floor indexes, then sets one beacon fix and checks that exactly one
 * update carrying floor 2 came through.
 */
package app.location

import android.location.Location
import app.map.poi.Floor
import app.map.poi.PoiRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The indoor map's position provider: a beacon fix reaches the map that listens for positions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationLiveDataTest {

    @Test
    fun aBeaconFixReachesTheMapsPositionListener() {
        val context = RuntimeEnvironment.getApplication()
        // FirebaseRemoteConfig.getInstance() below needs the default FirebaseApp, so it is
        // initialized first.
        FirebaseApp.initializeApp(context)
        // Every call on this proxy, whatever its method or arguments, returns Floor(2, "2").
        val floors = Proxy.newProxyInstance(PoiRepository::class.java.classLoader, arrayOf(PoiRepository::class.java)) { _, _, _ ->
            Floor(2, "2")
        } as PoiRepository
        val location = LocationLiveData(floors, context, FirebaseRemoteConfig.getInstance())
        val floorsReached = mutableListOf<Int>()
        location.addOnPositionUpdateListener { floorsReached += it.floorIndex }

        location.meridianLocation = BeaconLocation(Location("MeridianProvider").apply {
            latitude = 37.77
            longitude = -122.39
            time = System.currentTimeMillis()
        }, "level-2")

        // listOf(2) demands one callback only, delivered synchronously by the assignment, and none
        // on registration.
        assertEquals(listOf(2), floorsReached)
    }
}
