/*
 * Shows the cart summary of a food ordering flow. It uses a RestaurantDetailsViewModel scoped to
 * the food_navigation graph, so the cart is shared with the other screens in that graph. The
 * fragment is bound as the layout's RestaurantDetailsPresenter, so layout actions call cancel,
 * refreshCartItems and onStepRequested here. Each resume logs the screen and checks whether the
 * cart has expired. Cancel asks for confirmation first, then clears the cart and reports the
 * cancellation.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.navGraphViewModels
import app.ui.adapter.MenuSummaryAdapter
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.showCustomDialog
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel
import com.daltafen.ui.viewmodel.TrackingState
import com.belravel.nba.warriors.R
import app.databinding.FragmentFoodBeverageSummaryBinding
import app.di5.ViewModelFactory
import app.ui.inject.RestaurantDetailsPresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.data3.stringOrEmpty

class FoodBeverageSummaryFragment : BaseTopBarFragment(), RestaurantDetailsPresenter {

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The factory lambda runs only on first access, after onAttach has injected viewModelFactory.
     */
    private val viewModel: RestaurantDetailsViewModel by navGraphViewModels(R.id.food_navigation) { viewModelFactory }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentFoodBeverageSummaryBinding = DataBindingUtil.inflate<FragmentFoodBeverageSummaryBinding>(inflater, R.layout.fragment_food_beverage_summary, container, false) ?: return null
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Each view creation gets a new adapter.
        binding.menuList.adapter = MenuSummaryAdapter()
        binding.primaryItem = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Food and Beverage Summary")
        analytics.trackPageView("food-my-cart")
        // Runs on every resume, including a return from the background, so an expired cart is
        // noticed while the screen stays open.
        viewModel.checkCartExpiry()
    }

    override fun refreshCartItems() {
        // Refreshing the cart is done only by clearing the pending refreshEvent value.
        viewModel.refreshEvent.clearValue()
    }

    private fun showStepThree() {
        // Sets minCount to 3; onStepRequested is the only caller here.
        viewModel.minCount.value = 3
    }

    override fun cancel() {
        analytics.trackButtonClick("cancel")
        // The dialog is kept in the field so both button lambdas can dismiss it. The first lambda
        // clears the cart and the trailing lambda only closes the dialog.
        dialog = requireContext().showCustomDialog(layoutInflater,
                R.drawable.ic_modal_question_mark,
                R.string.food_bev_summary_cancel_title,
                R.string.food_bev_summary_cancel_message,
                R.string.food_bev_summary_positive_button,
                R.string.food_bev_summary_negative_button,
                {
                    dialog?.dismiss()
                    viewModel.clearCart()
                    // Moving from START to CANCEL reports the cancellation at most once per
                    // started session. In any other state, clearing the cart sends no event.
                    if (viewModel.trackingState == TrackingState.START) {
                        viewModel.trackingState = TrackingState.CANCEL
                        val restaurantDetails = viewModel.detailsState.value?.data
                        // Sends the restaurant title, taken from the latest details state, and the
                        // cart key that buildCartKey returns once the cart has been cleared.
                        analytics.trackSquareCancel(restaurantDetails?.title.stringOrEmpty(), viewModel.buildCartKey())
                    }
                }) {
            dialog?.dismiss()
        }
    }

    override fun onStepRequested() {
        showStepThree()
    }
}
