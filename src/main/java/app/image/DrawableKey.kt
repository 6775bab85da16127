/*
 * Data-class key whose equality and hash combine a drawable and a flag.
 */
package app.image

import android.graphics.drawable.Drawable

internal data class DrawableKey(
    val drawable: Drawable,
    val flag: Boolean,
)
