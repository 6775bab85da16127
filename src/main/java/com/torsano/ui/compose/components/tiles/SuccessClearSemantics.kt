package com.torsano.ui.compose.components.tiles

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Empty semantics block, used to clear the semantics of a layer.
 */
internal object SuccessClearSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets no properties, so the layer exposes no accessibility semantics.
     */
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) = Unit
}
