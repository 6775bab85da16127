/*
 * Fades the clip's image and overlay views inversely to alpha: alpha 0.25 gives both views opacity
 * 0.75.
 */
package com.torsano.pager

public class AlphaUpdater(private val fragment: ClipFragment) {
  public suspend fun update(alpha: Float) {
    val opacity = 1 - alpha
    val imageView = fragment.getImageView()
    imageView.alpha = opacity
    val overlayView = fragment.getOverlayView()
    overlayView.alpha = opacity
  }
}
