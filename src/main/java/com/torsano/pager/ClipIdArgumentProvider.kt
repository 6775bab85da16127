package com.torsano.pager

internal class ClipIdArgumentProvider(private val fragment: ClipFragment) :
    () -> String {
    /**
     * Reads the clip id from the fragment's arguments; requireArguments throws if none are set.
     */
    override fun invoke(): String =
        fragment.requireArguments().getClipIdFromBundle()
}
