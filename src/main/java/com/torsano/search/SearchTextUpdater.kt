/*
 * Sets the search field to a value only when its text differs, placing the cursor at its end.
 */
package com.torsano.search

import databinding.SearchBinding

suspend fun updateSearchText(value: CharSequence, binding: SearchBinding) {
    if (binding.storytellerSearchEditText.text.toString() != value.toString()) {
        binding.storytellerSearchEditText.setText(value)
        binding.storytellerSearchEditText.setSelection(value.length)
    }
}
