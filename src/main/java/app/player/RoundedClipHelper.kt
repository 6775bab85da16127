/*
 * Clips this view to a rounded outline; a null radius uses the default dimension.
 */
package app.player

import android.view.View

fun View.applyRoundedOutline(radius: Float?) {
    outlineProvider = RoundedOutlineProvider(radius)
    clipToOutline = true
}
