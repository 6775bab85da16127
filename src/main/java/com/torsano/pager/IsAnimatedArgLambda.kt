/*
 * Reads the ARG_IS_ANIMATED flag from the fragment's arguments, defaulting to false;
 * requireArguments throws when none are set.
 */
package com.torsano.pager

class IsAnimatedArgLambda(
    val fragment: ClipPagerFragment
) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.requireArguments().getBoolean("ARG_IS_ANIMATED", false)
    }
}
