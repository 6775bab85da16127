package com.torsano.pager

import com.torsano.ui.pager.StoryPagerViewModel
import app.di2.EndpointComponent
import app.factory2.StatusHolder

class PagerRepositoryProvider(private val model: StoryPagerViewModel) : Function0<StatusHolder> {
    override fun invoke(): StatusHolder {
        // Throws ClassCastException if the view model's scope is not an EndpointComponent.
        val component = model.scope as EndpointComponent
        return StatusHolder(component.module.contentStatusRepository.get())
    }
}
