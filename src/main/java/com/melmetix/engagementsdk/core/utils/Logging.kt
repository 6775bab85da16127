package com.melmetix.engagementsdk.core.utils

import android.util.Log

/**
 * The SDK's log levels, lowest first; each writes to its own Android log priority.
 */
enum class LogLevel(val logger: (String, String) -> Unit) {
    Verbose({ tag, message -> Log.v(tag, message) }),
    Debug({ tag, message -> Log.d(tag, message) }),
    Info({ tag, message -> Log.i(tag, message) }),
    Warn({ tag, message -> Log.w(tag, message) }),
    Error({ tag, message -> Log.e(tag, message) }),
    None({ _, _ -> })
}

/** Messages below this level are dropped. */
var minimumLogLevel: LogLevel = LogLevel.None

/** Receives every logged message as well, when set. */
var handler: ((String) -> Unit)? = null

fun log(source: Class<*>, level: LogLevel, message: () -> Any?) {
    if (level >= minimumLogLevel && level != LogLevel.None) {
        val text = message().toString()
        level.logger.invoke(source.canonicalName ?: "com.melmetix", text)
        handler?.invoke(text)
    }
}

fun logDebug(source: Class<*>, message: () -> Any?) = log(source, LogLevel.Debug, message)

inline fun <reified T : Any> T.logVerbose(noinline message: () -> Any?) =
    log(T::class.java, LogLevel.Verbose, message)

inline fun <reified T : Any> T.logDebug(noinline message: () -> Any?) =
    log(T::class.java, LogLevel.Debug, message)

inline fun <reified T : Any> T.logError(noinline message: () -> Any?) =
    log(T::class.java, LogLevel.Error, message)
