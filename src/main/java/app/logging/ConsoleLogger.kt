package app.logging

import java.io.PrintStream
import org.koin.core.logger.Level

/**
 * Koin: Console logger
 */
class ConsoleLogger(level: Level = Level.INFO) : KoinLogger(level) {

    /**
     * Chosen once from the logger's own level, so an INFO logger prints WARNING messages to
     * System.out.
     */
    private val stream: PrintStream = if (level >= Level.WARNING) System.err else System.out

    /**
     * Display log message at log level
     * @param level
     * @param msg
     */
    override fun log(level: Level, msg: String) {
        stream.println("[${level}] [Koin] ${msg}")
    }
}
