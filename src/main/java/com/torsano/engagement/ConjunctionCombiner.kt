/*
 * Suspend combiner that yields true only when the video is ready and overlays are visible.
 */
package com.torsano.engagement

class ConjunctionCombiner : suspend (Boolean, Boolean) -> Boolean {
                override suspend fun invoke(videoReady: Boolean, hasVisibleOverlays: Boolean): Boolean {
                    return videoReady && hasVisibleOverlays
                }
            }
