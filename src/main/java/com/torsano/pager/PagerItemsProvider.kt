package com.torsano.pager

import app.di2.AppComponent2
import com.torsano.domain.entities.clips.Clip
import com.torsano.ui.pager.ClipPagerViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The clips of the pager's scope. Throws ClassCastException if scopeContainer is not an
 * AppComponent2.
 */
class PagerItemsProvider(private val viewModel: ClipPagerViewModel) : () -> StateFlow<List<Clip>> {
    override fun invoke(): StateFlow<List<Clip>> =
        (viewModel.scopeContainer as AppComponent2).getClipsFlow().getClipsFlow()
}
