/*
 * Reads the fragment's clip id argument on each call, throwing when it is missing.
 */
package com.torsano.pager

internal class ClipIdArgumentProvider(private val fragment: ClipFragment) :
    () -> String {
    override fun invoke(): String =
        requireNotNull(fragment.requireArguments().getString("ARG_CLIP_ID"))
}
