/*
 * Reacts to focus changes on the map search view, and losing focus does nothing. When focus is
 * gained with an empty query, it opens the search panel and hides the icon section. When the field
 * already has text, that text is sent again as the search query.
 */
package com.daltafen.ui.view.fragment

import app.databinding.MapGetHereBinding
import app.util.booleanOrFalse

class ChaseMapSearchFocusHandler(
    private val binding: MapGetHereBinding,
    private val fragment: ChaseMapFragment
) : Function1<Boolean, Unit> {
    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            with(binding.searchView) {
                if (getText().isEmpty()) {
                    ChaseMapFragment.getMapViewModelFor(fragment).showSearchPanel()
                    fragment.setIconSectionVisibility(binding.root, false)
                } else {
                    ChaseMapFragment.getMapViewModelFor(fragment)
                        .setSearchQuery(binding.searchView.getText())
                }

                // Reads searchResultsVisible once, when focus is gained. The border background is
                // set from that reading and is not updated if the value changes later.
                if (ChaseMapFragment.getMapViewModelFor(fragment).searchResultsVisible.value
                        .booleanOrFalse()
                ) {
                    binding.searchView.setBorderBackground()
                }
            }
        }
    }
}
