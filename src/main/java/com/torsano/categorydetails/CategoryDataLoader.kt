/*
 * Builds the fragment's category data by passing its resolved scope and its logger to the
 * repository's create method.
 */
package com.torsano.categorydetails

import app.flow.factory.ItemRepository
import com.torsano.ui.pager.clips.categorydetails.CategoryDetailsFragment

class CategoryDataLoader(
    private val fragment: CategoryDetailsFragment,
) : () -> Any? {

    override fun invoke(): Any? {
        val selectedScope = fragment.scopeLazy.value

        // Throws ClassCastException unless defaultLazy holds an ItemRepository. Reading .value
        // initializes the lazy on first use.
        val outRepository = (
                fragment.defaultLazy.value
                    as ItemRepository
                )

        return outRepository.create(
            selectedScope,
            fragment.logger
        )
    }
}
