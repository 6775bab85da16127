/*
 * Each call asks the configuration for a flow built from the current clip and config.
 */
package com.torsano.pager

class ClipFlowProvider(val fragment: ClipPagerFragment) : () -> Any {

    override fun invoke(): Any = fragment.configuration.clipFlow(fragment.clip, fragment.clipFragmentConfig)
}
