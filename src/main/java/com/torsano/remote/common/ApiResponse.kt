/*
 * Sealed, covariant result base; out T lets ApiResponse<Child> serve where ApiResponse<Parent> is
 * expected.
 */
package com.torsano.remote.common

import androidx.annotation.Keep

@Keep
sealed class ApiResponse<out T> {

    companion object
}
