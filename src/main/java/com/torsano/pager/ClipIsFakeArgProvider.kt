/*
 * Reads ARG_CLIP_IS_FAKE from the fragment's arguments and yields false when the key is absent.
 */
package com.torsano.pager

class ClipIsFakeArgProvider(private val fragment: ClipFragment) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val bundle = fragment.requireArguments()
        return bundle.getBoolean("ARG_CLIP_IS_FAKE", false)
    }
}
