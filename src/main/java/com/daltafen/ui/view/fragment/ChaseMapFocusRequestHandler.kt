/*
 * Selects the point with the given id in the view model from ChaseMapFragment.getHereViewModelFor.
 */
package com.daltafen.ui.view.fragment

class ChaseMapFocusRequestHandler(
    private val fragment: ChaseMapFragment
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        ChaseMapFragment.getHereViewModelFor(fragment).selectPointById(id)
    }
}
