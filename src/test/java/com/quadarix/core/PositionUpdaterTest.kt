/*
 * Feeds positions to a PositionUpdater whose map provider is a reflective fake returning a
 * recording presenter, and checks the floor and opacity of each drawn position. A position on
 * floor 1 is drawn at opacity 0.5, and one on floor 0 at 1.0. A position fed after release() never
 * reaches the presenter.
 */
package com.quadarix.core

import com.quadarix.core.models.MPICameraOperator
import com.quadarix.core.models.MPIMapProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user's position on the indoor map: drawn solid on the shown floor, half transparent on another. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PositionUpdaterTest {

    private class Presenter : MPIPositionPresenter {
        val updates = mutableListOf<Pair<Int?, Float>>()
        override fun update(position: MPPositionResultInterface?, zoom: Float, opacity: Float) {
            // Records the floor index only when the position has a floor, otherwise null, paired
            // with the opacity used.
            updates += (if (position?.hasFloor() == true) position.floorIndex else null) to opacity
        }
        override fun updateDisplayRule(displayRule: MPDisplayRule?) {}
    }

    /**
     * Builds an interface proxy in which every method returns answer(method name), ignoring its
     * arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun positionOnAnotherFloorIsHalfTransparentAndReleaseStopsUpdates() {
        val presenter = Presenter()
        // The camera fake answers null to every call.
        val camera = fake<MPICameraOperator> { null }
        val provider = fake<MPIMapProvider> { name ->
            when (name) {
                "getPositionPresenter" -> presenter
                "getCameraOperator" -> camera
                else -> null
            }
        }
        val config = object : MPIMapConfig {
            override fun getMapProvider() = provider
            override fun getShowUserPosition() = true
        }
        val host = MapControl.MapHostImpl(MapControl())
        host.mapState.setMapProvider(provider)
        val updater = PositionUpdater(host, config)

        updater.updatePosition(MPPositionResult(MPPoint(37.77, -122.39, 1), 3f, 0f, 1))
        updater.updatePosition(MPPositionResult(MPPoint(37.77, -122.39, 0), 3f, 0f, 0))
        updater.release()
        updater.updatePosition(MPPositionResult(MPPoint(37.77, -122.39, 1), 3f, 0f, 1))

        // Two updates, not three: the call after release() adds nothing.
        assertEquals(listOf<Pair<Int?, Float>>(1 to 0.5f, 0 to 1.0f), presenter.updates)
    }
}
