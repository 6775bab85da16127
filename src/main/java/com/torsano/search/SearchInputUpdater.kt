/*
 * Pushes a search input to the clips grid and stories row and reloads both, but does nothing for
 * an input equal to EMPTY.
 */
package com.torsano.search

import databinding.SearchBinding

internal class SearchInputUpdater(
    private val binding: SearchBinding
) : suspend (SearchInput) -> Unit {

    override suspend fun invoke(input: SearchInput) {
        if (input != SearchInput.EMPTY) {
            binding.storytellerClipsGrid.searchInput = input
            binding.storytellerStoriesRow.searchInput = input
            // Both reloads run after both inputs are set.
            binding.storytellerClipsGrid.reloadData()
            binding.storytellerStoriesRow.reloadData()
        }
    }
}
