package com.torsano.search

import databinding.SearchBinding

/**
 * A suggestion put into the field for editing: the field takes the focus with the cursor at its end.
 */
class SuggestionClickCollector(private val binding: SearchBinding) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        binding.storytellerSearchEditText.requestFocus()
        binding.storytellerSearchEditText.setSelection(binding.storytellerSearchEditText.text.length)
    }
}
