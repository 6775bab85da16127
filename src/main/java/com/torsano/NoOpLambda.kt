/*
 * Singleton no-argument function that does nothing, for use as an empty callback.
 */
package com.torsano

public object NoOpLambda : () -> Unit {
    override fun invoke(){
        //no op
    }
}
