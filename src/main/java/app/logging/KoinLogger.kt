package app.logging

import org.koin.core.logger.Level

/**
 * Koin: An implementation of Koin logging system.
 */
abstract class KoinLogger(private var level: Level = Level.INFO) {

    /**
     * Display log message at log level
     * @param level
     * @param msg
     */
    abstract fun log(level: Level, msg: String)

    /**
     * Logger Level
     */
    fun getLevel() = level

    /**
     * Returns true if the given level is at least the logger level
     * @param lvl log level to test
     */
    fun isAtLeast(lvl: Level) = level <= lvl
}
