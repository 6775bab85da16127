package logging

/** The SDK-side logger facade; it writes through [Logger2]'s installed log service. */
object Logger {

    private val log = Logger2.tag(null)

    fun d(message: Any?) = log.d(message)
    fun log(message: Any?) = log.log(message)
    fun logMessage(message: Any?) = log.logMessage(message)
    fun i(message: Any?) = log.i(message)
    fun info(message: Any?) = log.info(message)
    fun w(message: Any?) = log.w(message)
    fun error(message: Any?) = log.error(message)
    fun logError(message: Any?) = log.logError(message)
}
