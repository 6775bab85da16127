/*
 * Forwards verbose, warning, info and error calls to a LoggingService only when the supplied
 * condition returns true at call time. The service then applies its own enabled check, so both
 * must pass.
 */
package com.torsano.logging

class ConditionalLogger(
    private val loggingService: LoggingService,
    private val extraCondition: () -> Boolean
) : Logger {

    override fun verbose(msg: String, tag: String) {
        if (extraCondition()) {
            loggingService.verbose(msg, tag)
        }
    }

    override fun warning(msg: String, throwable: Throwable?, tag: String) {
        if (extraCondition()) {
            loggingService.warning(msg, throwable, tag)
        }
    }

    override fun info(msg: String, tag: String) {
        if (extraCondition()) {
            loggingService.info(msg, tag)
        }
    }

    /**
     * Not an override, unlike the other three methods.
     */
    fun error(msg: String, error: Throwable, tag: String) {
        if (extraCondition()) {
            loggingService.error(msg, error, tag)
        }
    }
}
