/*
 * Invalidates the debug overlay on every Page value, null included; the page is unused.
 */
package com.torsano.invalidation

import com.torsano.domain.entities.pages.Page
import com.torsano.drawables.DebugOverlay

fun InvalidateOnPage(drawable: DebugOverlay, it: Page?) { drawable.invalidateSelf() }
