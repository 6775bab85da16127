/*
 * Builds a random alphanumeric string whose length is the receiver.
 */
@file:JvmName("IntKt")

package com.dranotix.tickets.util

import kotlin.random.Random

fun Int.generateRandomString(): String {
    val charPool = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    // Each character is drawn from 62 letters and digits; a zero or negative receiver gives "".
    return (1..this).map { Random.nextInt(0, charPool.size) }.map(charPool::get).joinToString("")
}
