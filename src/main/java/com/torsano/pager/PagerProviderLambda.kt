/*
 * Fetches a ClipsObserver from the view model's component provider on every call; that component
 * must be an AppComponent.
 */
package com.torsano.pager

import app.clips4.ClipsObserver
import app.di2.AppComponent
import app.pager.ClipCategoryFollowViewModel

class PagerProviderLambda(
    private val viewModel: ClipCategoryFollowViewModel
) : () -> ClipsObserver {
    override fun invoke(): ClipsObserver {
        return (viewModel.appComponent as AppComponent).clipsObserverProvider.get()
    }
}
