/*
 * Singleton error callback that discards every Error passed to it.
 */
package com.torsano

import com.torsano.domain.entities.Error

public object IgnoreErrorLambda : (Error) -> Unit {
    override fun invoke( it: Error) {
        //Ignore error
    }
}
