/*
 * Invalidates the pager overlay for any Int value, which is otherwise unused.
 */
package com.torsano.invalidation

import com.torsano.drawables.PagerDebugOverlay

fun InvalidateOnInt(drawable: PagerDebugOverlay, it: Int) { drawable.invalidateSelf() }
