package com.torsano.exit

import androidx.lifecycle.Observer
import com.torsano.ui.link.LinkActivity

/**
 * Closes the link screen on an exit request.
 */
class EventObserverFactory(private val activity: LinkActivity) : () -> Observer<ExitAction> {
    override fun invoke(): Observer<ExitAction> = Observer { action ->
        if (action == ExitAction.EXIT) {
            activity.finish()
        }
    }
}
