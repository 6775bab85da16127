package com.torsano.logging

/**
 * The SDK's log sink: verbose, warning and info messages, each under a tag.
 */
interface Logger {

    fun verbose(msg: String, tag: String)

    fun warning(msg: String, throwable: Throwable?, tag: String)

    fun info(msg: String, tag: String)

    fun log(message: String, tag: String) = verbose(message, tag)
}
