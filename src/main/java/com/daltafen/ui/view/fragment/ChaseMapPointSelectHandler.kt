/*
 * Handles the choice of a map point by id. It selects the point in the given view model, then
 * resets the search view background, hides the keyboard, collapses the steps bottom sheet and
 * hides the panel layout.
 */
package com.daltafen.ui.view.fragment

import android.view.View
import com.belravel.nba.warriors.R
import com.daltafen.ui.view.custom.GSWSearchView
import com.daltafen.ui.viewmodel.ChaseMapViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ChaseMapPointSelectHandler(
    private val viewModel: ChaseMapViewModel,
    private val fragment: ChaseMapFragment
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        viewModel.selectPointById(id)
        // Each view step is null-safe, so when the fragment has no view only the selection takes
        // effect.
        val searchView = fragment.view?.findViewById<GSWSearchView>(R.id.searchView)
        searchView?.setPlainBackground()
        searchView?.hideKeyboard()
        ChaseMapFragment.getStepsBottomSheet(fragment)?.state = BottomSheetBehavior.STATE_COLLAPSED
        ChaseMapFragment.getBinding(fragment)?.panelLayout?.visibility = View.GONE
    }
}
