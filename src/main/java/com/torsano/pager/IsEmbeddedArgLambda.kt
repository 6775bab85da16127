/*
 * Reads the ARG_CLIP_IS_EMBEDDED flag from the fragment's arguments, defaulting to false;
 * requireArguments throws when none are set.
 */
package com.torsano.pager

class IsEmbeddedArgLambda(
    val fragment: ClipPagerFragment
) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.requireArguments().getBoolean("ARG_CLIP_IS_EMBEDDED", false)
    }
}
