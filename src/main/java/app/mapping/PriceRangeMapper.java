/*
 * Converts a list of price-range responses into DiscoveryPriceRange models, keeping the same order
 * and length.
 */
package app.mapping;

import com.dranotix.discoveryapi.models.DiscoveryPriceRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.discovery2.PriceRangeResponse;

public final class PriceRangeMapper {
  /**
   * Expects a non-null response, because every getter is called on it directly.
   */
  private final DiscoveryPriceRange toPriceRange(PriceRangeResponse response) {
    return new DiscoveryPriceRange(response.getType(), response.getMin(), response.getMax(), response.getCurrency());
  }

  public final List<DiscoveryPriceRange> toPriceRanges(List<PriceRangeResponse> responses) {
    ArrayList<DiscoveryPriceRange> ranges;
    if (responses != null) {
      // The capacity equals the input size, since collectionSizeOrDefault returns the size for any
      // Collection. Null input returns null instead.
      ranges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(responses, 10));
      Iterator<PriceRangeResponse> iterator = responses.iterator();
      while (iterator.hasNext()) {
        ranges.add(toPriceRange(iterator.next()));
      }
    } else {
      ranges = null;
    }
    return ranges;
  }
}
