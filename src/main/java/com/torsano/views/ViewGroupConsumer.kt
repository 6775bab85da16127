/*
 * A shared ViewGroup callback that does nothing when invoked.
 */
package com.torsano.views

import android.view.ViewGroup

object ViewGroupConsumer : (ViewGroup) -> Unit {
    override fun invoke(viewGroup: ViewGroup) {
        // No operation
    }
}
