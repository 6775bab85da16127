/*
 * Coroutine body that reports a missing clip: it wraps the error of the stored failed event in
 * CollectionDoesNotHaveClipWithIdError and passes the result to onError.
 */
package com.torsano

import app.clips2.ClipLoadState
import com.torsano.domain.entities.Error
import kotlinx.coroutines.CoroutineScope

public class NotifyMissingClipLambda : suspend (CoroutineScope) -> Unit{
    private val onError: (Error) -> Unit
    private val collectionEvent: ClipLoadState

    public constructor(onError: (Error) -> Unit, collectionEvent: ClipLoadState) {
        this.onError = onError
        this.collectionEvent = collectionEvent
    }

    /**
     * The stored event must be ClipLoadState.ExternalState.Failed. Any other state makes the cast
     * throw ClassCastException, and onError is not called.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        onError.invoke(
            Error.CollectionDoesNotHaveClipWithIdError(
                (this.collectionEvent as ClipLoadState.ExternalState.Failed).error
            )
        )
    }
}
