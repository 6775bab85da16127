/*
 * Loads a small route graph through MPDirectionsService.setGraphData and asks for walking routes
 * between points. One route climbs from floor 0 to floor 1 and must split into one leg per floor,
 * with its maneuvers and edge types listed step by step. The other targets a node with no edges
 * and must return an error with no route.
 */
package com.quadarix.core

import com.quadarix.core.errors.MIError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Arena directions: routes found on the synced route graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DirectionsTest {

    // Floor 0: a -> b (east) -> c (north), an elevator from c up to d on floor 1, then north to e.
    // A separate node f on floor 1 is linked to nothing.
    private val graphJson = """
        {"graphId": "arena",
         "nodes": [
           {"id": "a", "lat": 0.0,    "lng": 0.0,    "floor": 0},
           {"id": "b", "lat": 0.0,    "lng": 0.0001, "floor": 0},
           {"id": "c", "lat": 0.0001, "lng": 0.0001, "floor": 0},
           {"id": "d", "lat": 0.0001, "lng": 0.0001, "floor": 1},
           {"id": "e", "lat": 0.0002, "lng": 0.0001, "floor": 1},
           {"id": "f", "lat": 0.0005, "lng": 0.0005, "floor": 1}
         ],
         "edges": [
           {"u": "a", "v": "b", "highway": "footway"},
           {"u": "b", "v": "c", "highway": "footway"},
           {"u": "c", "v": "d", "highway": "elevator", "distance": 0},
           {"u": "d", "v": "e", "highway": "footway"}
         ]}
    """

    /**
     * Sets the graph before every query, registers a listener that stores the route and error
     * pair, and waits up to five seconds on a latch for that listener. If the listener never runs,
     * the pair stays null to null.
     */
    private fun route(from: MPPoint, to: MPPoint): Pair<MPRoute?, MIError?> {
        MPDirectionsService.setGraphData(MPJsonParser.parse(graphJson, CharlieProduct::class.java))
        val done = CountDownLatch(1)
        var result: Pair<MPRoute?, MIError?> = null to null
        MPDirectionsService().apply {
            setTravelMode("walk")
            setRouteResultListener { route, error ->
                result = route to error
                done.countDown()
            }
            query(from, to)
        }
        done.await(5, TimeUnit.SECONDS)
        return result
    }

    @Test
    fun routeChangingFloorsHasALegPerFloorAndTurnSteps() {
        val (route, error) = route(MPPoint(0.0, 0.0, 0), MPPoint(0.0002, 0.0001, 1))
        assertNull(error)
        val legs = route!!.legs
        assertEquals(2, legs.size)
        // a to b heads east and b to c heads north, which gives the left turn between the two
        // straight steps.
        assertEquals(listOf("straight", "turn-left", "straight"), legs[0].steps.map { it.maneuver })
        // The elevator edge ends the first leg, so the floor change belongs to floor 0's leg.
        assertEquals(listOf("footway", "footway", "elevator"), legs[0].steps.map { it.highway })
        assertEquals(1, legs[1].steps.size)
        // Floor 1's leg is the single d to e step, which ends on floor index 1.
        assertEquals(1, legs[1].steps[0].endLocation.floorIndex)
        // Three 11.1 m walks; the elevator adds no distance.
        assertEquals(33.4, route.distance.toDouble(), 0.5)
    }

    @Test
    fun unreachableDestinationIsAnError() {
        val (route, error) = route(MPPoint(0.0, 0.0, 0), MPPoint(0.0005, 0.0005, 1))
        assertNull(route)
        assertNotNull(error)
    }
}
