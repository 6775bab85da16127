package app.flow.factory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class WrappedFlow implements sn.a_2 {
   public final sn.a_2 upstream;

   public WrappedFlow(sn.a_2 upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object collect(sn.b collector, Continuation continuation) {
      // A new PageSignalCollector wraps each downstream collector per collect call.
      Object result = this.upstream.collect(new PageSignalCollector(collector), continuation);
      // Suspension marker passes through; a finished collection returns Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
