/*
 * Reads ARG_CLIP_IS_EMBEDDED, defaulting to false; requireArguments throws when the fragment has
 * no arguments.
 */
package com.torsano.pager

class ClipIsEmbeddedArgument(val fragment: ClipFragment) : () -> Boolean {

    override fun invoke(): Boolean {
        return fragment.requireArguments().getBoolean("ARG_CLIP_IS_EMBEDDED", false)
    }
}
