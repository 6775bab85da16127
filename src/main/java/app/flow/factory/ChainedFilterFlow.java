/*
 * A flow stage meant to sit after a TransformFlow, which is the only upstream type its constructor
 * accepts. Each collect wraps the downstream collector in a new StoryAdsCollector that carries the
 * shared coordinator and filter list, then lets the upstream drive it.
 */
package app.flow.factory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ChainedFilterFlow implements kotlinx.coroutines.flow.Flow {
   public final kotlinx.coroutines.flow.Flow upstream;
   public final StoriesAdsCoordinator transform;
   public final List filters;

   public ChainedFilterFlow(TransformFlow upstream, StoriesAdsCoordinator transform, List filters) {
      this.upstream = upstream;
      this.transform = transform;
      this.filters = filters;
   }

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
      Object result = this.upstream.collect(new StoryAdsCollector(collector, this.transform, this.filters), continuation);
      // Passes the suspension marker through so the caller suspends as well; any other completion
      // is reported as Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
