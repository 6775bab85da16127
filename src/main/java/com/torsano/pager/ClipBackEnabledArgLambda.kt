/*
 * Reads the clip "back enabled" fragment argument, falling back to false when the key is absent.
 */
package com.torsano.pager

class ClipBackEnabledArgLambda(
    val fragment: ClipPagerFragment
) : () -> Boolean {

    override fun invoke(): Boolean {
        return fragment.requireArguments().getBoolean("ARG_CLIP_IS_BACK_ENABLED", false)
    }

}
