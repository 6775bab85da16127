package app.flow.factory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ReadyFlow implements sn.a_2 {

   public final sn.a_2 upstream;
   public final StoriesAdsCoordinator transform;

   public ReadyFlow(sn.a_2 upstream, StoriesAdsCoordinator transform) {
      this.upstream = upstream;
      this.transform = transform;
   }

   @Override
   public final Object collect(sn.b collector, Continuation continuation) {
      // Each collect wraps the downstream collector in a PageFilterCollector bound to this
      // coordinator.
      Object result = this.upstream.collect(new PageFilterCollector(collector, this.transform), continuation);
      // The suspension marker is returned as is; anything else becomes Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
