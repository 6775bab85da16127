package unnamed

import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** An event that the selling system does not know by a legacy id is sold by a third party. */
fun DiscoveryEventDetailsData.isThirdPartyEvent(): Boolean = legacyId().isNullOrEmpty()

/**
 * The local start as "Sat, Mar 14, 2026", with " 7:30 PM" when a time is set; "" without a date
 * or with one that does not parse.
 */
fun DiscoveryEventDetailsData.getFormattedDate(): String {
    val date = localStartDate() ?: return ""
    val time = localStartTime()
    return try {
        if (time.isNullOrEmpty()) {
            val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date) ?: return ""
            SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).format(parsed)
        } else {
            val parsed = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse("$date $time") ?: return ""
            SimpleDateFormat("EEE, MMM d, yyyy h:mm a", Locale.getDefault()).format(parsed)
        }
    } catch (e: ParseException) {
        ""
    }
}
