package com.torsano.logging

/**
 * Logs a message through the SDK's logging service under the SDK's tag.
 */
object LogUtils {

    fun log(logger: Logger, message: String, tag: String = "Storyteller") = logger.log(message, tag)
}
