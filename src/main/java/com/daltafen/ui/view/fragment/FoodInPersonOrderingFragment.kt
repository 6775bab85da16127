/*
 * Shows the in-person dining list in a RecyclerView backed by a RestaurantAdapter. Its three view
 * models are looked up from the parent fragment, so sibling fragments under that parent share the
 * same instances. onAttach injects the dependencies, then onCreateView inflates the layout, hands
 * the view models to the binding and wires the list and retry handling. A tap on a row is logged
 * and then either opens restaurant details with a seat number from the current seat section or,
 * when the remote pre-order flag is off, shows the disabled screen.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentFoodInPersonOrderingBinding
import app.di5.ViewModelFactory
import app.ui.adapter.RestaurantAdapter
import app.viewmodel.FoodBeverageViewModel
import app.viewmodel.RestaurantFilterViewModel
import com.daltafen.domain.model.SeatSectionObject
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.addDividerDecoration
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.FoodOrdersViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belravel.nba.warriors.R
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class FoodInPersonOrderingFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Lazy, so the provider is built on first use. That use must come after onAttach has injected
     * viewModelFactory and while the fragment has a parent, because requireParentFragment throws
     * otherwise.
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

    /**
     * Runs once per created view. The adapter callback reads the seat section when a row is
     * tapped, so it sees the latest value rather than the one present when the list was built.
     */
    private fun setUpRecycler(foodInPersonRecycler: RecyclerView) {
        with(foodInPersonRecycler) {
            // The list's size may change with its content. Nested scrolling is turned off, so the
            // list does not dispatch nested scroll events to an enclosing scrolling parent.
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            // Loaded with a null theme, so theme attributes inside the drawable are not resolved.
            val dividerDrawable = this@FoodInPersonOrderingFragment.resources.getDrawable(R.drawable.layer_line, null)
            addDividerDecoration(dividerDrawable)
            adapter = RestaurantAdapter { businessId: String, hasAccess: Boolean ->
                analytics.trackButtonClick("Details")
                // The click is logged before this check, so it is counted even when pre-ordering
                // is disabled. The flag is read on every tap rather than once.
                if (remoteConfig.getBoolean("food_preorder_enabled")) {
                    foodOrderingViewModel
                        .seatSectionState
                        .value
                        ?.let {
                            // A skipped section always passes seat 0. For example, status SKIPPED
                            // with number 112 still passes 0, while any other status passes its
                            // own number.
                            when (it.status) {
                                SeatSectionObject.Status.SKIPPED -> {
                                    gswActivity?.gswNavigator?.openArenaRestaurantDetailsWithSeat(
                                        businessId,
                                        0,
                                        hasAccess
                                    )
                                }
                                else -> {
                                    gswActivity?.gswNavigator?.openArenaRestaurantDetailsWithSeat(
                                        businessId,
                                        it.number,
                                        hasAccess
                                    )
                                }
                            }
                        } ?: run {
                        // No seat section known (or navigation did not happen): open with seat number 0
                        gswActivity?.gswNavigator?.openArenaRestaurantDetailsWithSeat(
                            businessId,
                            0,
                            hasAccess
                        )
                    }
                } else {
                    gswActivity?.gswNavigator?.showFoodPreorderDisabled()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection has to happen before super.onAttach and before any lazy view model is touched,
        // since the factory is lateinit.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val view = DataBindingUtil.inflate<FragmentFoodInPersonOrderingBinding>(
            inflater,
            R.layout.fragment_food_in_person_ordering,
            container,
            false
        )
        return view?.run {
            // The lifecycle owner lets observable values in the binding update the layout while
            // the view lives.
            lifecycleOwner = this@FoodInPersonOrderingFragment
            // These assignments are the first access to the lazy properties, so this is where the
            // view models are created or fetched.
            ordersModel = foodOrderingViewModel
            orderStatusModel = filterViewModel
            viewModel = foodOrdersViewModel
            setUpRecycler(ordersList)
            setRetryListeners(root, foodOrderingViewModel, foodOrdersViewModel)
            root
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackPageView("in-arena-dining:in-person-ordering")
        analytics.trackScreenView(this, "Food in District")
        // Runs on every resume, so the seat section is requested again whenever the user returns
        // to this screen.
        foodOrderingViewModel.reloadSeatSection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
