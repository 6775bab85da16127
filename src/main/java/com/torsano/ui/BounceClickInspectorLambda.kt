/*
 * Inspector callback that labels the modifier bounceClick and records its enabled flag and handler
 * as properties.
 */
package com.torsano.ui

import androidx.compose.ui.platform.InspectorInfo

internal class BounceClickInspectorLambda(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) :
    Function1<InspectorInfo, Unit> {
    override fun invoke(inspectorInfo: InspectorInfo) {
        inspectorInfo.apply {
            name = "bounceClick"
            properties["enabled"] = enabled
            // The handler itself is recorded as the onClick property.
            properties["onClick"] = onClick
        }
    }
}
