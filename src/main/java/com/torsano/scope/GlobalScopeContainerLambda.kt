package com.torsano.scope

import app.constants.Constants
import app.di2.ComponentHolder
import app.di2.ComponentHolder2

/**
 * Returns the global Storyteller scope container.
 *
 * @throws UninitializedPropertyAccessException if the container is not
 *   yet initialized.
 */
internal class GlobalScopeContainerLambda : Function0<Constants> {
    companion object {
        /** Singleton instance of the lambda. */
        val instance = GlobalScopeContainerLambda()
    }

    /**
     * Shared instance, since this lambda holds no state.
     */
    override fun invoke(): Constants {
        // Called first, before the container is read; its return value is not used.
        ComponentHolder2.storytellerComponent()
        return ComponentHolder.sharedComponent
    }
}
