/*
 * Maps classification, genre and segment models to DiscoveryClassificationItem. Each method
 * returns a new item constructed with both arguments null and does not read its parameter, so two
 * calls never share an instance.
 */
package app.mapping;

import com.dranotix.discoveryapi.models.DiscoveryClassificationItem;

import app.discovery.model.ClassificationGenre;
import app.discovery.model.ClassificationItem;
import app.discovery.model.ClassificationType;

public final class ClassificationMapper {
  public final DiscoveryClassificationItem toClassificationItem(ClassificationItem classification) {
    return new DiscoveryClassificationItem(null, null);
  }

  public final DiscoveryClassificationItem toGenreItem(ClassificationGenre genre) {
    return new DiscoveryClassificationItem(null, null);
  }

  public final DiscoveryClassificationItem toSegmentItem(ClassificationType segment) {
    return new DiscoveryClassificationItem(null, null);
  }
}
