/*
 * isFavorite answers at once, while add and remove report their outcome later through onResult;
 * each call may get a null memberInfo.
 */
package listeners

import app.discovery.model.MemberInfo
import com.dranotix.discoveryapi.models.DiscoveryEvent

/** The host app's favourites, behind the ticket-selection favourite button. */
interface TicketSelectionConfig {

    fun isFavorite(event: DiscoveryEvent, memberInfo: MemberInfo?): Boolean

    fun addFavorite(event: DiscoveryEvent, memberInfo: MemberInfo?, onResult: (Boolean) -> Unit)

    fun removeFavorite(event: DiscoveryEvent, memberInfo: MemberInfo?, onResult: (Boolean) -> Unit)
}
