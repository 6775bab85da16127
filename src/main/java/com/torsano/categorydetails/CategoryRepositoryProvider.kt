/*
 * Hands out the repository held by the EndpointComponent that the fragment's styleProvider
 * resolves to.
 */
package com.torsano.categorydetails

import app.di2.EndpointComponent
import com.torsano.ui.pager.clips.categorydetails.CategoryDetailsFragment

class CategoryRepositoryProvider(
    private val fragment: CategoryDetailsFragment,
) : () -> Any? {

    override fun invoke(): Any? {
        // Throws ClassCastException unless styleProvider holds an EndpointComponent.
        return (fragment.styleProvider.value as EndpointComponent).repository
    }
}
