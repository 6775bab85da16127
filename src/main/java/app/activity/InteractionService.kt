package app.activity

import activity.ActivityItem

/**
 * Collects the user's interactions and the ads' tracking pixels for the interactions daemon to
 * send, and counts the pages seen in this session.
 */
interface InteractionService {

    /** Queues a user activity or a tracking pixel to be sent. */
    fun track(activity: ActivityItem)

    /** Counts one more page seen in the current session. */
    fun incrementPageCount()
}
