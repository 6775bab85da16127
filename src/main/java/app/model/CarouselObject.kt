/*
 * Holds one carousel entry's display fields and builds a readable timestamp when it is
 * constructed; isSameAs overrides BaseModel and compares the text and content fields but not the
 * date fields.
 */
package app.model

import app.util.convertDateFormat

data class CarouselObject(val filter: String,
                     val type: String,
                     val title: String,
                     val subtitle: String,
                     val description: String,
                     val sponsorshipLogoImage: String,
                     private val date: String,
                     val content: List<Any>,
                     private val unformattedDate: String
)
    : BaseModel() {
    var formattedDate: String

    init {
        // Runs once per instance: it reads unformattedDate as an ISO-8601 timestamp with a zone
        // offset and rewrites it as abbreviated month, day, year and 12-hour time.
        this.formattedDate = convertDateFormat(
                unformattedDate,
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "MMM d, yyyy • h:mm a")
    }

    override fun isSameAs(baseObject: BaseModel): Boolean {
        // Any other BaseModel subtype makes this cast throw ClassCastException.
        val newsObject = baseObject as CarouselObject

        return filter == newsObject.filter &&
                type == newsObject.type &&
                title == newsObject.title &&
                subtitle == newsObject.subtitle &&
                description == newsObject.description &&
                sponsorshipLogoImage == newsObject.sponsorshipLogoImage &&
                content.size == newsObject.content.size &&
                content == newsObject.content
    }
}
