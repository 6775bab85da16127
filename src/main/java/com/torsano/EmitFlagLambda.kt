/*
 * Coroutine body that emits one LoadingState, built from the two constructor values, to the events
 * of the object returned by the timer provider of the app component.
 */
package com.torsano

import state.LoadingState
import app.di2.AppComponent
import app.di2.ComponentHolder2
import kotlinx.coroutines.CoroutineScope

public class EmitFlagLambda : suspend (CoroutineScope) -> Unit{
    private val collectionId: String
    private val clipId: Boolean

    public constructor(collectionId: String, clipId: Boolean) {
        this.collectionId = collectionId
        this.clipId = clipId
    }

    /**
     * If the holder returns a component that is not an AppComponent, this cast throws
     * ClassCastException and nothing is emitted.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        (ComponentHolder2.storytellerComponent() as AppComponent)
            .timerProvider.get().events.emit(
                LoadingState(
                    collectionId = this.collectionId,
                    clipId = this.clipId
                )
            )
    }
}
