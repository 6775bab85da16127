/*
 * Logs a launch message through the tracker's logging service, then runs the supplied init block.
 */
package com.torsano.startup

import lifecycle.ProcessLifecycleTracker

internal class InitLauncher(
    private val logger: ProcessLifecycleTracker,
    private val block: () -> Unit,
) {

    fun run() {
        logger.loggingService.log(message = "Launching scheduled init",tag = "StorytellerInitializer")
        block.invoke()
    }
}
