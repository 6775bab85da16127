/*
 * Shows a restaurant filter dialog docked to the bottom of the screen, covering 77% of the display
 * height. It gets its RestaurantFilterViewModel from its parent fragment, so the parent and this
 * dialog share one filter state. When the view is created it selects the tab passed as
 * "pageNumber", then clears and posts the filters, and it attaches two option lists whose check
 * callbacks update the item and then the view model's selection state. The fragment is also bound
 * as the layout's content handler through Navigator2: goBack and next select a whole category,
 * previous builds the restaurant list and closes, and reset closes. Every close through
 * dismissAllowingStateLoss clears the filters again.
 */
package com.daltafen.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.FilterOptionsAdapter
import app.storyteller.callbacks.Navigator2
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.getDisplayMetrics
import com.belravel.nba.warriors.R
import app.databinding.FeaturedContentBinding
import app.di5.ViewModelFactory
import app.menu.CheckableViewModel
import dagger.android.support.AndroidSupportInjection
import app.viewmodel.RestaurantFilterViewModel
import javax.inject.Inject

class DiningArenaDialogFragment : DialogFragment(), Navigator2 {
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * requireParentFragment throws if this dialog is not shown as a child fragment, and it must be
     * read only after injection has set viewModelFactory.
     */
    private val filterViewModel: RestaurantFilterViewModel by lazy {
        requireParentFragment()
            .run { ViewModelProvider(this, viewModelFactory).get(RestaurantFilterViewModel::class.java) }
    }

    /**
     * Injection runs before super.onAttach so the injected fields are set before any later
     * lifecycle step reads them.
     */
    override fun onAttach(context: Context) { AndroidSupportInjection.inject(this); super.onAttach(context) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background leaves only the inflated layout visible, not the
            // default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * The item's own state changes first, so updateSelectionState sees the new value.
     */
    private fun setItemChecked(item: CheckableViewModel, isChecked: Boolean) = item.run {
        setTemporalCheckedAndNotify(isChecked); filterViewModel.updateSelectionState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = DataBindingUtil.inflate<FeaturedContentBinding>(inflater, R.layout.fragment_dialog_dining_arena, container, false)
        ?.run {
            // With no arguments the first tab, 0, is used; a bundle without the key also gives 0.
            val page = arguments?.getInt("pageNumber") ?: 0
            lifecycleOwner = this@DiningArenaDialogFragment
            setHeaderViewModel(this@DiningArenaDialogFragment.filterViewModel)
            setContentViewModel(this@DiningArenaDialogFragment)
            this@DiningArenaDialogFragment.filterViewModel.setSelectedTab(page)
            // Each new view starts from a cleared filter state on the selected tab, and the
            // cleared filters are posted at once.
            this@DiningArenaDialogFragment.filterViewModel.clearFilters()
            this@DiningArenaDialogFragment.filterViewModel.postFilters()
            // Of the four callback values, the second is used as the checked state and the fourth
            // as the item to change.
            val locationAdapter = FilterOptionsAdapter { _, v, _, it ->
                    setItemChecked(it, v)
            }
            val dietaryAdapter = FilterOptionsAdapter{ _, v, _, it ->
                setItemChecked(it, v)
            }
            carousel.apply {
                isNestedScrollingEnabled = false
                setHasFixedSize(false)
                adapter = locationAdapter
            }
            list.apply {
                isNestedScrollingEnabled = false
                setHasFixedSize(false)
                adapter = dietaryAdapter
            }
            root
        }

    override fun onResume() {
        super.onResume()
        // If the activity or its display metrics are missing, the dialog keeps its default size
        // and position; e.g. a 2000 px tall display gives a 1540 px tall dialog.
        activity?.getDisplayMetrics()?.heightPixels?.let { size ->
            dialog?.window?.setGravity(Gravity.BOTTOM)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, size * 77 / 100)
        }
    }

    /**
     * Filters are cleared after the dismiss is queued, so a closed dialog leaves no pending
     * selection in the shared view model.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss(); filterViewModel.clearFilters()
    }

    /**
     * Selects every option in "CATEGORY", then redraws the whole dietary list so each row shows
     * its new checked state.
     */
    override fun goBack() {
        setCategorySelected("CATEGORY", true)
        requireView().findViewById<RecyclerView>(R.id.dietaryRecyclerView).adapter?.notifyDataSetChanged()
        analytics.trackScreenView(this, "Dining filter select all dietary")
    }

    /**
     * Selects every option in "LOCATION", then redraws the whole location list in the same way.
     */
    override fun next() {
        setCategorySelected("LOCATION", true)
        requireView().findViewById<RecyclerView>(R.id.locationRecyclerView).adapter?.notifyDataSetChanged()
        analytics.trackScreenView(this, "Dining filter select all location")
    }

    /**
     * The list is built from the current selections before reset() closes the dialog, because
     * closing clears the filters.
     */
    override fun previous() {
        filterViewModel.buildRestaurantList()
        reset()
        analytics.trackScreenView(this, "Dining filter apply")
    }

    override fun reset() {
        dismissAllowingStateLoss()
        analytics.trackScreenView(this, "Dining filter close")
    }

    override fun setCategorySelected(categoryName: String, isSelected: Boolean) {
        filterViewModel.selectAllCategory(categoryName, isSelected)
    }

    companion object {

        /**
         * The position becomes the tab chosen in onCreateView.
         */
        fun create(position: Int): DiningArenaDialogFragment {
            val bundle = Bundle().apply {
                this.putInt("pageNumber", position)
            }
            return DiningArenaDialogFragment().apply { arguments = bundle }
        }
    }
}
