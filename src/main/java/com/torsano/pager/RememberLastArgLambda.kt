/*
 * Reads the remember-last fragment argument, giving false when the key is absent; requireArguments
 * throws if no arguments are set.
 */
package com.torsano.pager

import com.torsano.ui.pager.StorytellerClipsFragment

class RememberLastArgLambda(
    val fragment: StorytellerClipsFragment
) : () -> Boolean {

    override fun invoke(): Boolean {
        return fragment.requireArguments().getBoolean(
            "ARG_IS_REMEMBER_LAST",
            false
        )
    }

}
