package com.torsano.search

import layouts.SearchBinding

internal class SearchInputUpdater(
    private val binding: SearchBinding
) {

    fun invoke(input: SearchInput) {
        // Any input equal to EMPTY is skipped, so both lists keep their current data.
        if (input != SearchInput.EMPTY) {
            binding.firstResults.setSearchInput(input)
            binding.secondResults.setSearchInput(input)
            binding.firstResults.reloadData()
            binding.secondResults.reloadData()
        }
    }
}
