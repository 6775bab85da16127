package com.torsano.categorydetails

import app.di2.AppComponent2
import com.torsano.ui.pager.clips.categorydetails.CategoryDetailsFragment

class CategoryRepositoryProvider(
    private val fragment: CategoryDetailsFragment,
) : () -> Any? {

    override fun invoke(): Any? {
        // Throws ClassCastException unless styleProvider holds an AppComponent2.
        return (fragment.styleProvider.value as AppComponent2).repository
    }
}
