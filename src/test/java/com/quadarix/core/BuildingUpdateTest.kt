/*
 * Parses two versions of a building with the same id and updates a collection holding the first
 * from a collection holding the second. It checks that the original object takes the new external
 * id and address. It also checks that a location built from that object afterwards carries both
 * values.
 */
package com.quadarix.core

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A building that the map data sends again is updated in place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BuildingUpdateTest {

    private fun building(externalId: String, address: String) = MPJsonParser.parse(
        """{"id": "b1", "administrativeId": "arena", "externalId": "$externalId", "address": "$address",
            "buildingInfo": {"name": "Arena"}, "floors": {}}""", MPBuilding::class.java)

    @Test
    fun updateTakesTheNewExternalIdAndAddress() {
        val collection = MPBuildingCollection(mutableListOf(building("x1", "1 Old St")))
        val kept = collection.buildings[0]
        // A location is built once before the update, so the later call is made on a building that
        // has already built one.
        kept.buildLocation("v")

        collection.updateBuildings(MPBuildingCollection(mutableListOf(building("x2", "2 New St"))))

        assertEquals("x2", kept.externalId)
        assertEquals("2 New St", kept.address)
        val location = kept.buildLocation("v")
        assertEquals("x2", location.externalId)
        assertEquals(listOf("2 New St"), location.aliases!!.toList())
    }
}
