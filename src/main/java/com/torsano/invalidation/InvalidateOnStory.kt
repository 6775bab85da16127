/*
 * Redraws the debug overlay for each Story value, null or not; the story is ignored.
 */
package com.torsano.invalidation

import com.torsano.domain.entities.stories.Story
import com.torsano.drawables.DebugOverlay

fun InvalidateOnStory(drawable: DebugOverlay, it: Story?) { drawable.invalidateSelf() }
