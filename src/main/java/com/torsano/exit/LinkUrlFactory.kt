package com.torsano.exit

import com.torsano.ui.link.LinkActivity

/**
 * The address the link screen was opened with, or an empty string without one.
 */
class LinkUrlFactory(private val activity: LinkActivity) : () -> String {
    override fun invoke(): String = activity.intent.getStringExtra("ARG_LINK_URL") ?: ""
}
