/*
 * Builds a new ClipTouchHandler for the fragment's content view on each call; binding must be
 * non-null, else NullPointerException.
 */
package com.torsano.pager

import app.pager.ClipTouchHandler

class ClipContentViewProvider(val fragment: ClipFragment) : () -> ClipTouchHandler {

    override fun invoke(): ClipTouchHandler {
        return ClipTouchHandler(
            fragment.binding!!.storytellerClipFragmentContentView,
            false,
            fragment.loggingService
        )
    }
}
