/*
 * Turns a DiscoveryEvent into subtitle data for observers. bind parses the start date and time,
 * then posts to one of two LiveData: a bare text id for sale-closed or on-sale events, or
 * otherwise a MenuItemList carrying a text id, the parsed date-time, the first venue's time zone
 * and name, and the external URL. Observers read these through getSubtitleTextId and getDetails.
 * Each bind posts to exactly one of them and leaves the other's last value in place.
 */
package ticketmaster.event.subtitle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.discovery3.isOnSaleAndNotCancelled
import app.discovery3.isSaleClosed
import app.discovery3.isTimedEntry
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.internal.ui.ticket.entity.SubtitleText
import entities.MenuItemList
import logging.Logger2
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class SubtitleViewModel : SubtitleProvider {

    private val subtitleTextId: MutableLiveData<Int> = MutableLiveData()
    private val details: MutableLiveData<MenuItemList> = MutableLiveData()

    /**
     * Returns null when neither input parses; each failure is logged and swallowed rather than
     * thrown.
     */
    private fun parseDateTime(dateTimeString: String?, dateString: String?): LocalDateTime? {
        var dateTime: LocalDateTime? = null
        try {
            // Only the wall-clock time of the zoned start is kept and its zone is dropped; a null
            // startDate throws here and falls through to the date-only path.
            val timePart = ZonedDateTime.parse(dateTimeString).toLocalDateTime().toLocalTime()
            val datePart = LocalDate.parse(dateString, DateTimeFormatter.ISO_LOCAL_DATE)
            dateTime = LocalDateTime.of(datePart, timePart)
        } catch (e: Exception) {
            Logger2.error(e.toString())
        }

        if (dateTime == null) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            try {
                // Date only, so the result starts at midnight.
                dateTime = LocalDate.parse(dateString, formatter).atStartOfDay()
            } catch (e: Exception) {
                Logger2.error(e.toString())
            }
        }
        return dateTime
    }

    override fun bind(discoveryEvent: DiscoveryEvent) {
        val tz = discoveryEvent.venues?.getOrNull(0)?.timeZone
        val localDateTime = parseDateTime(discoveryEvent.startDate, discoveryEvent.localStartDate)
        val url = discoveryEvent.externalURL
        // The checks run in order and the first match wins, so a sale-closed event never reaches
        // the on-sale branch; postValue lets bind run off the main thread.
        if (discoveryEvent.isSaleClosed()) {
            subtitleTextId.postValue(SubtitleText.TBA.id)
        } else if (discoveryEvent.isOnSaleAndNotCancelled()) {
            subtitleTextId.postValue(SubtitleText.MULTIPLE_DATES.id)
        } else if (discoveryEvent.isTimedEntry()) {
            details.postValue(
                MenuItemList(
                    SubtitleText.TIMED_ENTRY.id,
                    localDateTime, tz, discoveryEvent.venues?.getOrNull(0)?.name, url
                )
            )
        } else {
            details.postValue(
                MenuItemList(
                    SubtitleText.DEFAULT_DATE.id,
                    localDateTime, tz, discoveryEvent.venues?.getOrNull(0)?.name, url
                )
            )
        }
    }

    override fun getSubtitleTextId(): LiveData<Int> = subtitleTextId

    override fun getDetails(): LiveData<MenuItemList> = details
}
