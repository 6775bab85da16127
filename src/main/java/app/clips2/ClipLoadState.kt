/*
 * Splits clip loading into two sealed families, one that can carry an item view and one that
 * carries none. Each family has loading, prepared and failed cases, and both prepared cases carry
 * an Endpoint.
 */
package app.clips2

import android.view.View
import app.flow.factory.Endpoint

sealed class ClipLoadState {
    sealed class ViewState: ClipLoadState() {
        data class Loading(
            val itemView: View?,
            val clipId: String
        ): ViewState()
        data class Failed(
            val error: Exception
        ): ViewState()
        data class Prepared(
            val clipId: String,
            val itemView: View?,
            val scopeId: Endpoint
        ): ViewState()
    }

    sealed class ExternalState: ClipLoadState() {
        /**
         * Unlike ViewState.Loading, the clip id here may be null, and a Boolean flag travels with
         * it.
         */
        data class Loading(
            val clipId: String?,
            val isExternal: Boolean
            ): ExternalState()
        data class Prepared(
            val clipId: String,
            val scope: Endpoint
        ): ExternalState()
        data class Failed(
            val error: Exception
        ): ExternalState()
    }
}
