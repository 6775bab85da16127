package entities

import android.content.Context
import com.dranotix.purchase.internal.ui.ticket.entity.SubtitleText
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** A purchase toolbar subtitle built from a text with the event's date and venue. */
data class MenuItemList(
    val textId: Int,
    val localDateTime: LocalDateTime?,
    val timeZone: String?,
    val venueName: String?,
    val url: String?
) {
    fun asString(context: Context): String {
        val date = localDateTime?.format(
            DateTimeFormatter.ofPattern(context.getString(SubtitleText.DATE_FORMAT.id))
        ).orEmpty()
        return context.getString(textId, date, venueName.orEmpty())
    }
}
