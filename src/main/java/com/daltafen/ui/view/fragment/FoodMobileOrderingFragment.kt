/*
 * Shows the mobile-ordering restaurant directory. It mirrors the in-person list but uses a
 * RestaurantRowAdapter, a different layout and different analytics labels. Its three view models
 * come from the parent fragment, so siblings under that parent share them, and they are created
 * lazily when onCreateView binds them. Creating the view hides the activity navigation. When the
 * remote pre-order flag is on, a row tap opens restaurant details with the current seat number, or
 * 0 when the section is skipped or unknown.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FoodOrdersBinding
import app.di5.ViewModelFactory
import app.ui.adapter.RestaurantRowAdapter
import app.viewmodel.FoodBeverageViewModel
import app.viewmodel.RestaurantFilterViewModel
import com.daltafen.domain.model.SeatSectionObject
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.FoodOrdersViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belravel.nba.warriors.R
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class FoodMobileOrderingFragment : BaseFragment() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Resolved on first access in onCreateView. requireParentFragment throws if this fragment is
     * not nested in another, and viewModelFactory must already be injected.
     */
    private val foodOrderingViewModel: FoodBeverageViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory).get(
            FoodBeverageViewModel::class.java
        )
    }

    private val filterViewModel: RestaurantFilterViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory).get(
            RestaurantFilterViewModel::class.java
        )
    }

    private val foodOrdersViewModel: FoodOrdersViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory).get(
            FoodOrdersViewModel::class.java
        )
    }

    override fun onAttach(context: Context) {
        // Injects before calling super, so the lateinit fields are ready before any lifecycle code
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with attachToRoot false; the fragment manager adds the returned root to the
        // container.
        val view = DataBindingUtil.inflate<FoodOrdersBinding>(
            inflater,
            R.layout.fragment_food_mobile_ordering,
            container,
            false
        )
        return view?.run {
            lifecycleOwner = this@FoodMobileOrderingFragment
            foodOrderItem = foodOrderingViewModel
            foodOrdersItem = filterViewModel
            // Inside run, the binding's own foodOrdersViewModel shadows the fragment property, so
            // the fragment's value is reached through the qualified this.
            foodOrdersViewModel = this@FoodMobileOrderingFragment.foodOrdersViewModel
            // Hides the activity navigation each time the view is created; nothing in this class
            // sets it visible again.
            gswActivity?.setNavVisible(false)
            foodList.setHasFixedSize(false)
            foodList.adapter =
                RestaurantRowAdapter { businessId: String, hasAccess: Boolean ->
                    analytics.trackButtonClick("Details")
                    // Read on every tap rather than once when the list is built. When false, no
                    // seat lookup happens and only the disabled screen is shown.
                    if (remoteConfig.getBoolean("food_preorder_enabled")) {
                        foodOrderingViewModel
                            .seatSectionState
                            .value
                            ?.let {
                                // A SKIPPED section passes 0, as does a missing state. Any other
                                // status passes its own number, for example 7 for a section
                                // numbered 7.
                                when (it.status) {
                                    SeatSectionObject.Status.SKIPPED -> {
                                        gswActivity?.gswNavigator?.openArenaRestaurantDetailsWithSeat(
                                            businessId,
                                            0,
                                            hasAccess
                                        )
                                    }
                                    else -> {
                                        gswActivity?.gswNavigator?.openArenaRestaurantDetailsWithSeat(businessId,
                                            it.number,
                                            hasAccess)
                                    }
                                }
                            } ?: run {
                            // No seat section known (or navigation did not happen): open with seat number 0
                            gswActivity?.gswNavigator?.openArenaRestaurantDetailsWithSeat(businessId,
                                0,
                                hasAccess)
                        }

                    } else {
                        gswActivity?.gswNavigator?.showFoodPreorderDisabled()
                    }
                }
            // The same shadowing applies here, so the fragment's view model is named through the
            // qualified this.
            setRetryListeners(root, foodOrderingViewModel, this@FoodMobileOrderingFragment.foodOrdersViewModel)
            root
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Arena Dining Directory")
        analytics.trackPageView("in-arena-dining:mobile-ordering")
        // Runs on every resume, so returning to this screen asks for the seat section again before
        // the next tap reads it.
        foodOrderingViewModel.reloadSeatSection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
