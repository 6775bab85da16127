/*
 * Redraws the pager overlay whenever a Clip arrives, ignoring the clip's contents.
 */
package com.torsano.invalidation

import com.torsano.drawables.PagerDebugOverlay
import com.torsano.domain.entities.clips.Clip

fun InvalidateOnEmission(drawable: PagerDebugOverlay, clip_value: Clip) { drawable.invalidateSelf() }
