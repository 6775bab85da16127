/*
 * Builds an EndpointComponent by passing the fragment's current endpoint and log to the creator
 * held in viewModelCreator.
 */
package com.torsano.search

import app.di2.EndpointComponent
import com.torsano.ui.search.SearchFragment

class SearchResultProvider(
    private val fragment: SearchFragment
) : Function0<EndpointComponent> {

    override fun invoke(): EndpointComponent {
        return fragment.viewModelCreator.value.create(
            fragment.endpoint.value,
            fragment.log
        )
    }
}
