/*
 * The first stage in front of ChainedFilterFlow. Each collect wraps the downstream collector in a
 * new StoryAdFilter that holds the coordinator, then delegates to the upstream.
 */
package app.flow.factory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TransformFlow implements kotlinx.coroutines.flow.Flow {
   public final kotlinx.coroutines.flow.Flow upstream;
   public final StoriesAdsCoordinator transform;

   public TransformFlow(kotlinx.coroutines.flow.Flow upstream, StoriesAdsCoordinator transform) {
      this.upstream = upstream;
      this.transform = transform;
   }

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
      Object result = this.upstream.collect(new StoryAdFilter(collector, this.transform), continuation);
      // Keeps the suspension marker so the caller suspends; a finished collection yields Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
