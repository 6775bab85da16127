/*
 * Filters a restaurant list for two tabs, mobile-order and in-person, each with its own dietary
 * and location checkbox lists. setFilterData must run first to supply the lists and restaurants,
 * and setSelectedTab chooses which pair the other public methods act on. Checkboxes carry a
 * temporary flag that clearFilters and selectAllCategory set and updateSelectionState reads.
 * buildRestaurantList commits those flags, clears them and publishes the selected tab's matching
 * restaurants, while postFilters publishes that tab's checkbox lists.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.menu.CheckableViewModel
import app.menu.RestaurantViewModel
import javax.inject.Inject
import model.BaseViewModel
import model.ListItem

class RestaurantFilterViewModel @Inject constructor() : BaseViewModel() {
	
	// Restaurants
	private var selectedTab = MOBILE
	val mobileRestaurants: MutableLiveData<List<ListItem>> = MutableLiveData()
	val inPersonRestaurants: MutableLiveData<List<ListItem>> = MutableLiveData()
	private var allRestaurants = listOf<RestaurantViewModel>()
	
	// Filters
	val locationFilters: MutableLiveData<List<CheckableViewModel>> = MutableLiveData()
	val dietaryFilters: MutableLiveData<List<CheckableViewModel>> = MutableLiveData()
	/**
	 * Starts true. updateSelectionState then replaces it with whether any temporary flag is set on
	 * the selected tab.
	 */
	val anyFilterSelected: MutableLiveData<Boolean> = MutableLiveData(true)
	private var selectedDietary = listOf<String>()
	private var selectedLocations = listOf<String>()
	/**
	 * Assigned only in setFilterData; until then they are empty, so every tab operation sees no
	 * checkboxes.
	 */
	private var mobileDietaryFilters = listOf<CheckableViewModel>()
	private var mobileLocationFilters = listOf<CheckableViewModel>()
	private var inPersonDietaryFilters = listOf<CheckableViewModel>()
	private var inPersonLocationFilters = listOf<CheckableViewModel>()
	
	// =================================================
	// Private Functions
	// =================================================
	
	private fun updateAnyFilterSelected(
		filterDietaryPreferencesAllVM: List<CheckableViewModel>,
		filterLocationAllVM: List<CheckableViewModel>
	) {
		// True when at least one dietary or location checkbox has its temporary flag set. Two
		// empty lists give false.
		anyFilterSelected.postValue(
			filterDietaryPreferencesAllVM.any { it.isTemporalChecked } || filterLocationAllVM.any {
				it.isTemporalChecked
			}
		)
	}
	
	/**
	 * A restaurant matches if it shares at least one name with the selected locations or with the
	 * selected dietary categories, so the two filters combine as OR. With nothing selected the
	 * result is empty. Both lists are built on every call, and only the one named by isMobile is
	 * returned. For example, with locations [A] and no dietary names, a mobile-order restaurant at
	 * arena A lands in the mobile list.
	 */
	private fun filterRestaurants(
		locations: List<String>,
		dietary: List<String>,
		isMobile: Boolean
	): List<RestaurantViewModel> {
		val mobileRestaurantsList = mutableListOf<RestaurantViewModel>()
		val inPersonRestaurantsList = mutableListOf<RestaurantViewModel>()
		// check all restaurants
		allRestaurants.forEach { restaurant ->
			// check if restaurant has selected location or menu
			val locationMatch = locations.intersect(restaurant.data.arenaNameList)
			val menuMatch = dietary.intersect(restaurant.data.categoryNameList)
			// if either matches add it to the list depending on whether the restaurant is mobile or not
			if (locationMatch.isNotEmpty() || menuMatch.isNotEmpty()) {
				// hasMobileOrders decides the list regardless of tab, so the in-person tab never
				// receives a mobile-order restaurant.
				if (restaurant.data.hasMobileOrders) {
					mobileRestaurantsList.add(restaurant)
				} else {
					inPersonRestaurantsList.add(restaurant)
				}
			}
		}
		return if (isMobile) {
			mobileRestaurantsList
		} else {
			inPersonRestaurantsList
		}
	}
	
	/**
	 * Commits each checkbox: the temporary flag becomes isChecked and is then cleared, and the
	 * checked names are returned in list order. A second call in a row unchecks everything,
	 * because the first call already cleared the flags.
	 */
	private fun collectSelectedNames(listVM: List<CheckableViewModel>): List<String> {
		val newList: MutableList<String> = mutableListOf()
		listVM.forEach {
			it.isChecked = it.isTemporalChecked
			it.isTemporalChecked = false
			if (it.isChecked) {
				// Assign name to collection
				newList.add(it.data)
			}
		}
		return newList
	}
	
	/**
	 * Changes only the temporary flags through setTemporalCheckedAndNotify. isChecked stays as it
	 * was until buildRestaurantList commits.
	 */
	private fun setFiltersChecked(listVM: List<CheckableViewModel>, isCheck: Boolean) {
		listVM.forEach {
			it.setTemporalCheckedAndNotify(isCheck)
		}
	}
	
	// =================================================
	// Public Functions
	// =================================================
	
	fun buildRestaurantList() {
		val mobileList: MutableList<ListItem> = mutableListOf()
		val inPersonList: MutableList<ListItem> = mutableListOf()
		
		val selectedLocationNames = ArrayList<String>()
		val selectedCategoryNames = ArrayList<String>()
		
		// Both commits run before filtering, and filtering reads only the returned names.
		if (selectedTab == MOBILE) {
			selectedCategoryNames.addAll(collectSelectedNames(mobileDietaryFilters))
			selectedLocationNames.addAll(collectSelectedNames(mobileLocationFilters))
			mobileList.addAll(
				filterRestaurants(
					locations = selectedLocationNames,
					dietary = selectedCategoryNames,
					isMobile = true
				)
			)
			// Only the selected tab's list is posted, and the other tab keeps its last published
			// list.
			mobileRestaurants.postValue(mobileList)
		} else {
			selectedCategoryNames.addAll(collectSelectedNames(inPersonDietaryFilters))
			selectedLocationNames.addAll(collectSelectedNames(inPersonLocationFilters))
			inPersonList.addAll(
				filterRestaurants(
					locations = selectedLocationNames,
					dietary = selectedCategoryNames,
					isMobile = false
				)
			)
			inPersonRestaurants.postValue(inPersonList)
		}
	}
	
	fun updateSelectionState() {
		if (selectedTab == MOBILE) {
			updateAnyFilterSelected(
				mobileDietaryFilters,
				mobileLocationFilters
			)
		} else {
			updateAnyFilterSelected(
				inPersonDietaryFilters,
				inPersonLocationFilters
			)
		}
	}
	
	fun clearFilters() {
		if (selectedTab == MOBILE) {
			setFiltersChecked(mobileDietaryFilters, false)
			setFiltersChecked(mobileLocationFilters, false)
		} else {
			setFiltersChecked(inPersonDietaryFilters, false)
			setFiltersChecked(inPersonLocationFilters, false)
		}
	}
	
	fun postFilters() {
		if (selectedTab == MOBILE) {
			dietaryFilters.postValue(mobileDietaryFilters)
			locationFilters.postValue(mobileLocationFilters)
		} else {
			dietaryFilters.postValue(inPersonDietaryFilters)
			locationFilters.postValue(inPersonLocationFilters)
		}
	}
	
	/**
	 * Any category other than CATEGORY applies selectAll to all location filters.
	 */
	fun selectAllCategory(category: String, selectAll: Boolean) {
		if (selectedTab == MOBILE) {
			// Only the exact CATEGORY string targets the dietary filters.
			if (category == CATEGORY) {
				setFiltersChecked(mobileDietaryFilters, selectAll)
			} else {
				setFiltersChecked(mobileLocationFilters, selectAll)
			}
		} else {
			if (category == CATEGORY) {
				setFiltersChecked(inPersonDietaryFilters, selectAll)
			} else {
				setFiltersChecked(inPersonLocationFilters, selectAll)
			}
		}
	}
	
	/**
	 * Stores the caller's lists by reference, so later flag changes act on the same
	 * CheckableViewModel objects the caller holds. It posts nothing, so observers see new data
	 * only after postFilters or buildRestaurantList.
	 */
	fun setFilterData(
		dietary: List<String>,
		locations: List<String>,
		filterDietaryAllVM: List<CheckableViewModel>,
		filterLocationAllVM: List<CheckableViewModel>,
		filterDietaryPreferencesInPersonAllVM: List<CheckableViewModel>,
		filterLocationInPersonAllVM: List<CheckableViewModel>,
		allRestaurantData: List<RestaurantViewModel>
	) {
		selectedDietary = dietary
		selectedLocations = locations
		mobileDietaryFilters = filterDietaryAllVM
		mobileLocationFilters = filterLocationAllVM
		inPersonDietaryFilters = filterDietaryPreferencesInPersonAllVM
		inPersonLocationFilters = filterLocationInPersonAllVM
		allRestaurants = allRestaurantData
	}
	
	/**
	 * Any value other than MOBILE (0) makes every tab-dependent method use the in-person lists.
	 */
	fun setSelectedTab(tab: Int) {
		selectedTab = tab
	}
	
	override fun start() {
	}
	
	companion object {
		const val MOBILE = 0
		const val CATEGORY = "CATEGORY"
	}
}
