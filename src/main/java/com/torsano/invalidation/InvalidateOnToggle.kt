/*
 * Invalidates the debug overlay on any toggle, whether true or false.
 */
package com.torsano.invalidation

import com.torsano.drawables.DebugOverlay

fun InvalidateOnToggle(drawable: DebugOverlay, it: Boolean) { drawable.invalidateSelf() }
