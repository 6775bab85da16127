package com.torsano.pager

import app.di2.EndpointComponent
import com.torsano.domain.entities.clips.Clip
import com.torsano.ui.pager.ClipPagerViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The clips of the pager's scope. Throws ClassCastException if scopeContainer is not an
 * EndpointComponent.
 */
class PagerItemsProvider(private val viewModel: ClipPagerViewModel) : () -> StateFlow<List<Clip>> {
    override fun invoke(): StateFlow<List<Clip>> =
        (viewModel.scopeContainer as EndpointComponent).getClipsFlow().getClipsFlow()
}
