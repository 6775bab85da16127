package com.torsano.search

import com.torsano.ui.search.SearchFragment

class SearchResultProvider(
    private val fragment: SearchFragment
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Built from the fragment's endpoint and log as they stand at call time.
        return fragment.viewModelCreator.value.create(
            fragment.endpoint.value,
            fragment.log
        )
    }
}
