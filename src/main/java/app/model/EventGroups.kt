package app.model

// Holds all events plus category lists that start out empty
class EventGroups constructor(val events:List<Event2>){
    /**
     * Nothing in this class fills these lists. Each instance starts with its own empty ones.
     */
    val pastEvents: MutableList<Event2> = mutableListOf()
    val upcomingEvents: MutableList<Event2> = mutableListOf()
    val cancelledEvents: MutableList<Event2> = mutableListOf()
    val ongoingEvents:MutableList<Event2> = mutableListOf()
    val expiredEvents: MutableList<Event2> = mutableListOf()

    val activeEvents: MutableList<Event2> = mutableListOf()
    val todayEvents: MutableList<Event2> = mutableListOf()
    val tomorrowEvents: MutableList<Event2> = mutableListOf()
    val weekEvents: MutableList<Event2> = mutableListOf()
    val monthEvents: MutableList<Event2> = mutableListOf()

    /**
     * Empty companion object so extensions can be declared on EventGroups.Companion.
     */
    companion object
}
