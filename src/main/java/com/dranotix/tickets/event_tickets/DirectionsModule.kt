/*
 * Builds a card that offers directions to a venue's coordinates and opens a maps app at them when
 * the card's left button is tapped. build returns a bare ModuleBase when a coordinate is missing
 * or zero, otherwise one with a header image and that button.
 */
package com.dranotix.tickets.event_tickets

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.common.isDeviceConnected

class DirectionsModule(private val activity: AppCompatActivity,
                       private val latitude: Float?,
                       private val longitude: Float?) {

    private fun openDirections() {
        // A 0,0 origin with q makes the map search for the given point at zoom 16, for example
        // q=40.5,-73.9.
        val mapIntentUri = "geo:0,0?z=16&q=$latitude,$longitude"
        var mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mapIntentUri))
        mapIntent.setPackage("com.google.android.apps.maps")
        // Starting only when an activity resolves avoids an ActivityNotFoundException when that
        // package is absent; in that case the tap does nothing.
        mapIntent.resolveActivity(activity.packageManager)?.let {
            activity.startActivity(mapIntent)
        }
    }

    fun build(): ModuleBase
    {
        // A coordinate of exactly 0.0 on either axis counts as missing.
        if(latitude == null || longitude == null || latitude == 0.0f || longitude == 0.0f) {
            return ModuleBase(activity) // no lat/lng info empty card.
        }

        val directionsModule = ModuleBase(activity)

        val header: ImageView = ImageView(directionsModule.context)
        header.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT)
        header.scaleType = ImageView.ScaleType.CENTER_CROP
        header.setImageResource(R.drawable.tickets_directions_header)
        directionsModule.setHeader(header)
        directionsModule.setLeftButtonText(directionsModule.context.getString(R.string.tickets_get_directions))
        directionsModule.setLeftClickListener {
            directionsModule.context.isDeviceConnected {
                // open get directions
                openDirections()
            }
        }

        return directionsModule
    }
}
