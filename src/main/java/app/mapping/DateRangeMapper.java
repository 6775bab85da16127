/*
 * Converts public-sales responses into DiscoveryDateRange models, either one at a time or as a
 * whole list, and accepts null at both levels.
 */
package app.mapping;

import com.dranotix.discoveryapi.models.DiscoveryDateRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.discovery2.PublicSalesResponse;

public final class DateRangeMapper {
  public final DiscoveryDateRange toDateRange(PublicSalesResponse response) {
    // A null response produces a DiscoveryDateRange whose six fields are all null, not a null
    // result. The primitive startTBD is boxed to Boolean.
    return new DiscoveryDateRange(response != null ? response.getName() : null, response != null ? response.getStartDateTime() : null, response != null ? response.getEndDateTime() : null, response != null ? Boolean.valueOf(response.getStartTBD()) : null, response != null ? response.getUrl() : null, response != null ? response.getDescription() : null);
  }

  public final List<DiscoveryDateRange> toDateRanges(List<PublicSalesResponse> responses) {
    ArrayList<DiscoveryDateRange> ranges;
    // A null list yields null, not an empty list, while an empty list yields an empty ArrayList in
    // the same order as the input.
    if (responses != null) {
      ranges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(responses, 10));
      Iterator<PublicSalesResponse> iterator = responses.iterator();
      while (iterator.hasNext()) {
        ranges.add(toDateRange(iterator.next()));
      }
    } else {
      ranges = null;
    }
    return ranges;
  }
}
