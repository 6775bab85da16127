/*
 * An exception type that carries only a message, passed to Exception.
 */
package com.daltafen.ui.utils

class GSWSecurityException(message: String): Exception(message)
