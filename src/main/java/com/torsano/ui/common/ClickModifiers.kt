package com.torsano.ui.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.torsano.ui.BounceClickModifierLambda

/**
 * Clicks that pass a 1000 ms debounce run [onClick] after a short bounce of the element. [key]
 * tells apart elements built from equal values.
 */
fun Modifier.bounceClick(enabled: Boolean, key: Any?, onClick: () -> Unit): Modifier =
    then(composed { with(BounceClickModifierLambda(enabled, key, onClick)) { invoke() } })

/**
 * An always enabled [bounceClick].
 */
fun Modifier.debounceClickable(onClick: () -> Unit): Modifier = bounceClick(true, null, onClick)
