package com.torsano.pager

import kotlinx.coroutines.flow.asSharedFlow
import com.torsano.ui.pager.StoryPagerViewModel

class StoryPagerFlowProvider(val model: StoryPagerViewModel) : () -> Any {

    override fun invoke(): Any {
        // Passes model.finishRequests through d.a on every call, and callers get it typed as Any.
        return model.finishRequests.asSharedFlow()
    }
}
