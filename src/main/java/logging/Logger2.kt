/*
 * Routes every call through one swappable LogService kept in a volatile field, so a service set on
 * one thread is seen by loggers on other threads. Callers either take a TaggedLogger from one of
 * the tag factories or use the untagged shortcuts. Both paths end in write, which picks the
 * priority and splits a Throwable into its message and its stack. ConsoleLogService is the
 * implementation shown here, and it writes to the Android log.
 */
package logging

import android.util.Log

/**
 * The app's logger facade. Every message goes to the installed [LogService]; until one is set
 * (GSWApplication installs [ConsoleLogService] at start) messages are dropped.
 */
object Logger2 {

    interface LogService {
        fun log(priority: Int, tag: String?, message: String?, throwable: Throwable?)
    }

    /** Writes to the Android log. */
    class ConsoleLogService : LogService {
        override fun log(priority: Int, tag: String?, message: String?, throwable: Throwable?) {
            // Joins the message and the stack trace with a newline and drops whichever is null;
            // when both are null the text is empty.
            val text = listOfNotNull(message, throwable?.let { Log.getStackTraceString(it) })
                .joinToString("\n")
            Log.println(priority, tag ?: "GSW", text)
        }
    }

    @Volatile
    private var service: LogService? = null

    @JvmStatic
    fun setLogService(logService: LogService?) {
        // Passing null switches logging off again, because write then returns early.
        service = logService
    }

    val instance: Logger2
        get() = this

    private val untagged = TaggedLogger(null)

    /**
     * Each factory call builds a new TaggedLogger, and the five factory names all behave alike.
     */
    fun tag(tag: String?) = TaggedLogger(tag)
    fun forTag(tag: String?) = TaggedLogger(tag)
    fun withTag(tag: String?) = TaggedLogger(tag)
    fun logger(tag: String?) = TaggedLogger(tag)
    fun getLogger(tag: String?) = TaggedLogger(tag)

    fun log(message: Any?) = untagged.log(message)
    fun i(message: Any?) = untagged.i(message)
    fun d(message: Any?) = untagged.d(message)
    fun info(message: Any?) = untagged.info(message)
    fun warn(message: Any?) = untagged.warn(message)
    fun e(message: Any?) = untagged.e(message)
    fun error(message: Any?) = untagged.error(message)
    fun logMessage(message: Any?) = untagged.logMessage(message)
    fun logException(throwable: Throwable?) = untagged.logException(throwable)

    internal fun write(priority: Int, tag: String?, message: Any?) {
        // The service is read once into a local, so a concurrent setLogService cannot swap it
        // partway through this call.
        val target = service ?: return
        // A Throwable is passed both as its message text and as the throwable itself; any other
        // value goes through toString(), and a null message stays null.
        if (message is Throwable) target.log(priority, tag, message.message, message)
        else target.log(priority, tag, message?.toString(), null)
    }

    class TaggedLogger internal constructor(private val tag: String?) {
        fun log(message: Any?) = write(Log.DEBUG, tag, message)
        fun d(message: Any?) = write(Log.DEBUG, tag, message)
        fun debug(message: Any?) = write(Log.DEBUG, tag, message)
        fun i(message: Any?) = write(Log.INFO, tag, message)
        fun info(message: Any?) = write(Log.INFO, tag, message)
        fun w(message: Any?) = write(Log.WARN, tag, message)
        fun warn(message: Any?) = write(Log.WARN, tag, message)
        fun logWarning(message: Any?) = write(Log.WARN, tag, message)
        fun e(message: Any?) = write(Log.ERROR, tag, message)
        fun error(message: Any?) = write(Log.ERROR, tag, message)
        fun logError(message: Any?) = write(Log.ERROR, tag, message)
        fun logMessage(message: Any?) = write(Log.DEBUG, tag, message)
        fun logThrowable(throwable: Throwable?) = write(Log.ERROR, tag, throwable)
        fun logException(throwable: Throwable?) = write(Log.ERROR, tag, throwable)
    }
}
