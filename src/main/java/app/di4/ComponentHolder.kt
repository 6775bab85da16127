/*
 * Injectable holder, built through an @Inject no-argument constructor, for nullable references to
 * model entities; dispatcher is private and can only be assigned through setDispatcher.
 */
package app.di4

import app.model2.AppSettings
import app.model2.CalendarEventEntity
import app.model2.EmptyPlaceholder
import app.model2.EventsEntity
import app.model2.FanProfileEntity

import javax.inject.Inject

class ComponentHolder @Inject constructor() {

    private var dispatcher: FanProfileEntity? = null

    var lifecycle: CalendarEventEntity? = null

    var navigator: EventsEntity? = null

    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    private var bindings: Map<String, EmptyPlaceholder> = LinkedHashMap()

    var session: AppSettings? = null

    fun setDispatcher(dispatcher: FanProfileEntity?) {
        this.dispatcher = dispatcher
    }

}
