package app.discovery3

import com.dranotix.discoveryapi.models.DiscoveryEvent

/**
 * Returns true if the event spans multiple days and is not a series master (the subtitle then shows multiple dates).
 */
fun DiscoveryEvent.isOnSaleAndNotCancelled() = spanMultipleDays == true && seriesMaster == false

/**
 * Returns true if the event's sale is closed.
 */
fun DiscoveryEvent.isSaleClosed() = dateTBA == true || dateTBD == true

/**
 * Returns true if the event is of the timed entry type ("TIMED_ENTRY" or "TIMEDENTRY").
 */
fun DiscoveryEvent.isTimedEntry(): Boolean {
    // Exact, case-sensitive match on both spellings, so "timed_entry" returns false.
    return hostEventType != null
            && (hostEventType.equals("TIMED_ENTRY") || hostEventType.equals("TIMEDENTRY"))
}
