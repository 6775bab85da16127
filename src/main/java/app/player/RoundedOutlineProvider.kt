/*
 * Gives views a rounded-rectangle outline over their full bounds, using the given radius, or the
 * player_corner_radius dimension when the radius is null.
 */
package app.player

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.torsano.R

class RoundedOutlineProvider(val radius: Float?) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val cornerRadius = radius ?: view.resources.getDimension(R.dimen.player_corner_radius)
        outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
    }
}
