package app.logging

import java.io.PrintStream
import org.koin.core.logger.Level

/**
 * Koin: Console logger
 */
class ConsoleLogger(level: Level = Level.INFO) : KoinLogger(level) {

    /**
     * Stream matching the logger's own level; each message picks its stream from its own level.
     */
    private val stream: PrintStream = if (level >= Level.WARNING) System.err else System.out

    /**
     * Display log message at log level
     * @param level
     * @param msg
     */
    override fun log(level: Level, msg: String) {
        val out: PrintStream = if (level >= Level.WARNING) System.err else System.out
        out.println("[${level}] [Koin] ${msg}")
    }
}
