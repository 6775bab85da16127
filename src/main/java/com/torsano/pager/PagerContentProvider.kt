package com.torsano.pager

import app.di2.EndpointComponent
import com.torsano.domain.entities.clips.ClipFeed
import com.torsano.ui.pager.ClipPagerViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The clip feed of the pager's scope. Throws ClassCastException if scopeContainer is not an
 * EndpointComponent.
 */
class PagerContentProvider(private val viewModel: ClipPagerViewModel) : () -> StateFlow<ClipFeed> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): StateFlow<ClipFeed> =
        (viewModel.scopeContainer as EndpointComponent).getClipsState().getClipsState() as StateFlow<ClipFeed>
}
