/*
 * Carries the data for one image gallery module and derives a display date from its timestamp
 * string once, at construction.
 */
package app.model

import app.util.convertDateFormat

data class ImageGalleryModuleObject(
        private val filter: String,
        val openingImage: String,
        val imagesData: List<ImageModule>,
        var isMinimized: Boolean = false,
        val imageTitle: String,
        val date: String = "",
        val sponsorLogoImage: String
) {
        /**
         * Declared in the body, so Kotlin leaves it out of equals, hashCode, toString and copy.
         */
        private var formattedDate: String = convertDateFormat(date, "yyyy-MM-dd\'T\'HH:mm:ssXXX", "MMM, yyyy")
}
