/*
 * The first stage in front of FilteredFlow. Each collect wraps the downstream collector in a new
 * PageFilterCollector that holds the coordinator, then lets the upstream flow emit into it.
 */
package app.flow.factory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ReadyFlow implements kotlinx.coroutines.flow.Flow {

   public final kotlinx.coroutines.flow.Flow upstream;
   public final StoriesAdsCoordinator transform;

   public ReadyFlow(kotlinx.coroutines.flow.Flow upstream, StoriesAdsCoordinator transform) {
      this.upstream = upstream;
      this.transform = transform;
   }

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
      Object result = this.upstream.collect(new PageFilterCollector(collector, this.transform), continuation);
      // Returns the suspension marker unchanged so the caller suspends too; otherwise the
      // collection has finished and Unit is returned.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
