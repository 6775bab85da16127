/*
 * Invalidates the pager overlay on any Boolean value; the value itself is ignored.
 */
package com.torsano.invalidation

import com.torsano.drawables.PagerDebugOverlay

fun InvalidateOnBoolean(drawable: PagerDebugOverlay, it: Boolean) { drawable.invalidateSelf() }
