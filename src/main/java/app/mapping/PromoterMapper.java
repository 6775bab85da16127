/*
 * Maps a PromoterResponse to DiscoveryPromoter, copying id, name and description; a null response
 * gives a promoter with all three null.
 */
package app.mapping;

import com.dranotix.discoveryapi.models.DiscoveryPromoter;

import app.discovery2.PromoterResponse;

public final class PromoterMapper {
  public final DiscoveryPromoter toPromoter(PromoterResponse response) {
    return new DiscoveryPromoter(response != null ? response.getId() : null, response != null ? response.getName() : null, response != null ? response.getDescription() : null);
  }
}
