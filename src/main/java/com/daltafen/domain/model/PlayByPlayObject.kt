/*
 * Models play-by-play data as events keyed by quarter number, and each quarter builds its filtered
 * event list once when constructed. Every event subclasses Event and reports its kind through a
 * PlayTypes constant, which drives the filtering.
 */
package com.daltafen.domain.model

data class PlayByPlayObject(val quarters: Map<Int, Quarter> = mutableMapOf()) {
    data class Quarter(val events: List<Event> = emptyList()) {
        val filteredEvents: List<Event>

        /**
         * Keeps headers and only plays whose etype is 1, in their original order, and drops every
         * other event type. For example, [header, play etype 1, play etype 2] yields [header, play
         * etype 1].
         */
        init {
            val list = mutableListOf<Event>()

            events.forEach { event ->
                when(event.type){
                    // The cast requires that only HeaderObject reports HEADER, and any other Event
                    // reporting it throws ClassCastException.
                    PlayTypes.HEADER -> list.add(event as HeaderObject)
                    PlayTypes.PLAY -> (event as PlayObject).run {
                        if (this.etype == 1) list.add(event)
                    }
                    else -> {}
                }
            }
            filteredEvents = list
        }
    }

    abstract class Event {
        abstract val type: PlayTypes
    }

    data class HeaderObject(val title: String, val message: String, val background: Int) : Event() {
        override val type: PlayTypes
            get() = PlayTypes.HEADER
    }

    data class PlayObject(
        val time: String, val play: String, val etype: Int, val hs: Int, val vs: Int, val scoringPlay: Boolean,
        val teamID: Int) : Event() {
        override val type: PlayTypes
            get() = PlayTypes.PLAY

    }

    data class StartingHeaderObject(
        val title: String,
        val play: String,
    ) : Event() {
        override val type: PlayTypes
            get() = PlayTypes.BEGINNING_HEADER
    }

    enum class PlayTypes(val value: Int) {
        HEADER(0), PLAY(1), LASTPLAY(2), BEGINNING_HEADER(3)
    }
}
