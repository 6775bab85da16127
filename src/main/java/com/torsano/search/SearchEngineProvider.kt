package com.torsano.search

import app.di2.AppComponent2
import com.torsano.ui.search.SearchFragment

class SearchEngineProvider(
    private val fragment: SearchFragment
) : () -> Any? {
    /**
     * Throws ClassCastException when the dependencies object is not an AppComponent2.
     */
    override fun invoke() = (fragment.getDependencies() as AppComponent2).getRepository()
}
