/*
 * Each call returns the configuration's clip state for the fragment's current clip.
 */
package com.torsano.pager

class ClipStateProvider(val fragment: ClipPagerFragment) : () -> Any {

    override fun invoke(): Any {
        return fragment.configuration.clipState(fragment.clip)
    }
}
