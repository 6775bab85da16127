package com.torsano.pager

import app.di2.AppComponent2
import com.torsano.domain.entities.clips.ClipFeed
import com.torsano.ui.pager.ClipPagerViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The clip feed of the pager's scope. Throws ClassCastException if scopeContainer is not an
 * AppComponent2.
 */
class PagerContentProvider(private val viewModel: ClipPagerViewModel) : () -> StateFlow<ClipFeed> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): StateFlow<ClipFeed> =
        (viewModel.scopeContainer as AppComponent2).getClipsState().getClipsState() as StateFlow<ClipFeed>
}
