package com.torsano.search

import app.flow.factory.StorytellerDataSource
import com.torsano.ui.search.SearchFragment

class SearchEngineProvider(
    private val fragment: SearchFragment
) : () -> StorytellerDataSource {
    /**
     * The data source of the fragment's scope component.
     */
    override fun invoke() = fragment.dependencies.getRepository()
}
