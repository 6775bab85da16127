package ticketmaster.event.subtitle

import androidx.lifecycle.LiveData
import com.dranotix.discoveryapi.models.DiscoveryEvent
import entities.MenuItemList

/** Works out the purchase toolbar's subtitle for an event: a fixed text, or the date and venue. */
interface SubtitleProvider {

    fun bind(discoveryEvent: DiscoveryEvent)

    fun getSubtitleTextId(): LiveData<Int>

    fun getDetails(): LiveData<MenuItemList>
}
