package com.torsano.pager

import com.torsano.ui.pager.StoryPagerViewModel
import app.di2.AppComponent2
import app.factory2.StatusHolder

class PagerRepositoryProvider(private val model: StoryPagerViewModel) : Function0<StatusHolder> {
    override fun invoke(): StatusHolder {
        // Throws ClassCastException if the view model's scope is not an AppComponent2.
        val component = model.scope as AppComponent2
        return StatusHolder(component.module.contentStatusRepository.get())
    }
}
