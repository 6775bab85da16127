package com.torsano.search

import databinding.SearchBinding

/**
 * Skips equal text so the cursor is not reset; otherwise the cursor goes to the end.
 */
suspend fun updateSearchText(value: CharSequence, binding: SearchBinding) {
    if (binding.searchInput.text.toString() != value.toString()) {
        binding.searchInput.setText(value)
        binding.searchInput.setSelection(value.length)
    }
}
