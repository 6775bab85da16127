package com.torsano.exit

import android.net.Uri
import androidx.lifecycle.Observer
import com.torsano.ui.link.LinkActivity
import weblink.LinkState

/**
 * Shows the page's title and host in the header, and refreshes the back and forward tints.
 */
class StateObserverFactory(private val activity: LinkActivity) : () -> Observer<LinkState> {
    override fun invoke(): Observer<LinkState> = Observer { state ->
        activity.binding.storytellerLinkTitle.text = state.title
        activity.binding.storytellerLinkSubTitle.text = state.url?.let { Uri.parse(it).host ?: it }
        activity.updateNavigationTint()
    }
}
