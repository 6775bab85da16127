package com.torsano.pager

import com.torsano.ui.pager.ClipViewModel
import di.StorytellerComponent

class ClipViewModelFactoryLambda(
    val model: ClipViewModel
) : () -> Any? {

    override fun invoke(): Any? {
        // The cast throws ClassCastException unless scopeContainer is a StorytellerComponent.
        val appRunner = (model.scopeContainer as StorytellerComponent).appRunner
        return appRunner.get().controller
    }

}
