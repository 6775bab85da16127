/*
 * The constructor fills only events; the ten mutable lists stay empty until callers add to them,
 * and nothing here keeps one event out of several lists.
 */
package app.model

// Holds all events plus category lists that start out empty
class EventGroups constructor(val events:List<Event>){
    val pastEvents: MutableList<Event> = mutableListOf()
    val upcomingEvents: MutableList<Event> = mutableListOf()
    val cancelledEvents: MutableList<Event> = mutableListOf()
    val ongoingEvents:MutableList<Event> = mutableListOf()
    val expiredEvents: MutableList<Event> = mutableListOf()

    val activeEvents: MutableList<Event> = mutableListOf()
    val todayEvents: MutableList<Event> = mutableListOf()
    val tomorrowEvents: MutableList<Event> = mutableListOf()
    val weekEvents: MutableList<Event> = mutableListOf()
    val monthEvents: MutableList<Event> = mutableListOf()

    /**
     * Declared empty so extension members can be attached as EventGroups.Companion.
     */
    companion object
}
