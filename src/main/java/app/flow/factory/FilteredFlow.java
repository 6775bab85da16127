/*
 * A flow stage that accepts only a ReadyFlow as its upstream. Each collect wraps the downstream
 * collector in a new AdsFlowCollector that shares the coordinator and filter list, then delegates
 * collection to the upstream.
 */
package app.flow.factory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FilteredFlow implements kotlinx.coroutines.flow.Flow {
   public final kotlinx.coroutines.flow.Flow upstream;
   public final StoriesAdsCoordinator transform;
   public final List filters;

   public FilteredFlow(ReadyFlow upstream, StoriesAdsCoordinator transform, List filters) {
      this.upstream = upstream;
      this.transform = transform;
      this.filters = filters;
   }

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
      Object result = this.upstream.collect(new AdsFlowCollector(collector, this.transform, this.filters), continuation);
      // Forwards the suspension marker so the caller suspends; a completed collection is reported
      // as Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
