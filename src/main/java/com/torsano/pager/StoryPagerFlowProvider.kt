package com.torsano.pager

import app.pager.StoryWithTitle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.torsano.ui.pager.StoryPagerViewModel

class StoryPagerFlowProvider(val model: StoryPagerViewModel) : () -> SharedFlow<StoryWithTitle> {

    override fun invoke(): SharedFlow<StoryWithTitle> {
        // Passes model.finishRequests through d.a on every call, and callers get it as a read-only flow.
        return model.finishRequests.asSharedFlow()
    }
}
