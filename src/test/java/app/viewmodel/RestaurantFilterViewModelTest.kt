/*
 * Feeds RestaurantFilterViewModel three restaurants and some checked filter entries. It builds the
 * list for the mobile tab and then for tab 1, then checks each tab's result and that building
 * committed the pending checks.
 */
package app.viewmodel

import app.menu.CheckableViewModel
import app.menu.RestaurantViewModel
import app.model.RestaurantsObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The dining filter: checked locations and categories pick the restaurants of the open tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RestaurantFilterViewModelTest {

    /**
     * A restaurant with one location, whose category, location name and mobile flag come from the
     * arguments; the other fields are fixed.
     */
    private fun restaurant(id: Long, category: String, location: String, mobile: Boolean) = RestaurantViewModel(
        id,
        RestaurantsObject.Restaurant(
            "b$id", category, "", "", "", "R$id", null,
            listOf(RestaurantsObject.Location2(location, "", "", mobile, "OPEN")), "", ""
        ),
        true
    )

    /**
     * The checked flag goes in fourth; the test later reads isChecked to see it committed.
     */
    private fun check(name: String, checked: Boolean) = CheckableViewModel(0, name, false, checked, "")

    @Test
    fun checkedFiltersSplitMatchesByMobileOrdering() {
        // Tacos has a two-item category, and the "Tacos" check still matches it; it is also
        // mobile.
        val tacos = restaurant(1, "Tacos, Drinks", "Section 101", mobile = true)
        val burgers = restaurant(2, "Burgers", "Section 101", mobile = false)
        val pizza = restaurant(3, "Pizza", "Section 220", mobile = true)
        // Pizza is mobile too, but its category check is off, so it stays out of the mobile list.
        val mobileDietary = listOf(check("Tacos", true), check("Pizza", false))
        val inPersonLocations = listOf(check("Section 101", true))
        val viewModel = RestaurantFilterViewModel()
        viewModel.setFilterData(
            emptyList(), emptyList(), mobileDietary, emptyList(), emptyList(), inPersonLocations,
            listOf(tacos, burgers, pizza)
        )

        viewModel.setSelectedTab(RestaurantFilterViewModel.MOBILE)
        viewModel.buildRestaurantList()
        // Tab 1 builds the in-person list. Burgers is the only restaurant at Section 101 that is
        // not mobile, since tacos, also there, is mobile.
        viewModel.setSelectedTab(1)
        viewModel.buildRestaurantList()
        // Lets posted LiveData values reach mobileRestaurants and inPersonRestaurants.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(tacos), viewModel.mobileRestaurants.value)
        assertEquals(listOf(burgers), viewModel.inPersonRestaurants.value)
        // Building commits the pending checks.
        assertEquals(listOf(true, false), mobileDietary.map { it.isChecked })
    }
}
