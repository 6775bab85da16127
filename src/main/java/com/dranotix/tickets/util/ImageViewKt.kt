/*
 * Loads an image URL into an ImageView with Picasso, cropped to a banner sized from the screen
 * width.
 */
@file:JvmName("ImageViewKt")

package com.dranotix.tickets.util

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso

internal fun ImageView.loadWithPicasso(
    picasso: Picasso,
    imageUrl: String?,
    defaultImage: Int
) {
    // A null or blank URL shows the default drawable directly and skips Picasso.
    if (imageUrl.isNullOrBlank()) {
        setImageDrawable(ContextCompat.getDrawable(context, defaultImage))
        return
    }
    val screenWidth: Int = context.resources.displayMetrics.widthPixels
    // Resizes to the full screen width and half that height, so a 1080px-wide screen gives
    // 1080×540, then center-crops.
    picasso
        .load(imageUrl)
        .placeholder(defaultImage)
        .resize(screenWidth, screenWidth / 2)
        .centerCrop()
        .into(this)
}
