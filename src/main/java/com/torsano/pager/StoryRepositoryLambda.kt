/*
 * Opens the view model's clips controller manager in its scope and returns the result untyped.
 */
package com.torsano.pager

import app.pager.ClipShareViewModel

class StoryRepositoryLambda(
    val holder: ClipShareViewModel
) : () -> Any? {

    override fun invoke(): Any? {
        return holder.clipsControllerManager.open(holder.scope)
    }

}
