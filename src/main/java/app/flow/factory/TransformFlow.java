package app.flow.factory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TransformFlow implements sn.a_2 {
   public final sn.a_2 upstream;
   public final StoriesAdsCoordinator transform;

   public TransformFlow(sn.a_2 upstream, StoriesAdsCoordinator transform) {
      this.upstream = upstream;
      this.transform = transform;
   }

   @Override
   public final Object collect(sn.b collector, Continuation continuation) {
      // Each collect wraps the downstream collector in a new StoryAdFilter bound to this
      // coordinator.
      Object result = this.upstream.collect(new StoryAdFilter(collector, this.transform), continuation);
      // Returns the suspension marker as is; any other result maps to Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
