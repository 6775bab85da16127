/*
 * Moves input focus to the search edit text held by the given binding.
 */
package com.torsano.search

import databinding.SearchBinding

suspend fun requestSearchFocus(binding: SearchBinding) {
    binding.storytellerSearchEditText.requestFocus()
}
