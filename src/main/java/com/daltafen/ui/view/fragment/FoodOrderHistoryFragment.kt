/*
 * Shows a list of food orders and a bottom sheet holding the details of the order that was tapped.
 * On creation the fragment asks the view model to reload orders and hides the sheet each time
 * primaryClicks emits. The list adapter turns a tapped order id into a posted selectedOrder and
 * expands the sheet if it is hidden. A sheet callback keeps expandIconVisibility and tipAmount in
 * step with the sheet's state and drag. bottomSheetBehavior is only set in onCreateView, so hiding
 * the sheet does nothing before a view exists.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FoodOrdersFragmentBindingBase
import app.di5.ViewModelFactory
import app.ui.adapter.FoodListAdapter
import app.ui.adapter.PurchaseMenuAdapter
import com.daltafen.ui.view.custom.behaviors.MultiBottomSheetBehavior
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.FoodOrdersViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belravel.nba.warriors.R
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class FoodOrderHistoryFragment : BaseTopBarFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read by the list click handler, the sheet callback and hideBottomSheet through ?., so each
     * of them is skipped while this is still null.
     */
    private var bottomSheetBehavior: MultiBottomSheetBehavior<FrameLayout>? = null

    /**
     * Built on first access, which happens in onCreate, so viewModelFactory must already be
     * injected by onAttach; the instance is scoped to this fragment.
     */
    private val viewModel: FoodOrdersViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FoodOrdersViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before any later
        // lifecycle step reads viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(FoodOrderHistoryFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        viewModel.reloadOrders()
        // Observed with the fragment rather than its view as owner; every emission forces the
        // sheet to hidden.
        viewModel.primaryClicks.observe(this, ::hideBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If inflation yields null, the rest of the setup is skipped, bottomSheetBehavior stays
        // null and no view is returned.
        val binding = DataBindingUtil.inflate<FoodOrdersFragmentBindingBase>(inflater,
                                                                 R.layout.fragment_food_order_history,
                                                                 container,
                                                                 false) ?: return null
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.recyclerView.adapter =
                FoodListAdapter { orderId ->
                    with(viewModel) {
                        // Looks the order up in the current result; selectedOrder stays null when
                        // the result or its data is absent, and nothing changes then.
                        val selectedOrder =
                                ordersResult.value?.data?.first { it.id == orderId }
                        if (selectedOrder != null) {
                            // this. is needed because the local val shadows the view model's
                            // selectedOrder LiveData.
                            this.selectedOrder.postValue(selectedOrder)
                            // Only a hidden sheet is expanded; an already expanded sheet stays
                            // open and shows the newly posted order.
                            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
                                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }
                }

        binding.loaderInclude.recyclerView.adapter = PurchaseMenuAdapter()

        // The sheet is never left collapsed: it is either expanded or hidden
        bottomSheetBehavior = BottomSheetBehavior.from(binding.container) as MultiBottomSheetBehavior<FrameLayout>
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsed is turned into hidden here as well, so a drag that settles collapsed
                // ends hidden; dragging and settling states leave the icon as it was.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        viewModel.expandIconVisibility.value = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                        viewModel.expandIconVisibility.value = View.GONE
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        viewModel.expandIconVisibility.value = View.GONE
                    }
                }
            }

            // Every drag shows the expand icon and stores the raw slide offset in tipAmount
            // unchanged.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                viewModel.expandIconVisibility.value = View.VISIBLE
                viewModel.tipAmount.value = slideOffset
            }
        })

        setupTopBarWithTitleOnly(getString(R.string.order_history_page_title), binding.root)

        return binding.root
    }

    /**
     * The unused parameter gives this the shape of an observer for primaryClicks, so it can be
     * passed as a function reference.
     */
    private fun hideBottomSheet(ignore: Unit?) {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
