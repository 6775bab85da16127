package app.discovery3

import com.dranotix.discoveryapi.models.DiscoveryEvent

/**
 * Returns true if the event is on sale and not cancelled.
 */
fun DiscoveryEvent.isOnSaleAndNotCancelled() = k() == true && j() == false

/**
 * Returns true if the event's sale is closed.
 */
fun DiscoveryEvent.isSaleClosed() = a() == true || b() == true

/**
 * Returns true if the event is of the timed entry type ("TIMED_ENTRY" or "TIMEDENTRY").
 */
fun DiscoveryEvent.isTimedEntry(): Boolean {
    // Exact, case-sensitive match on both spellings, so "timed_entry" returns false.
    return e() != null
            && (e().equals("TIMED_ENTRY") || e().equals("TIMEDENTRY"))
}
