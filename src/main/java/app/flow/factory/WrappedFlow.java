/*
 * Wraps each collection's downstream collector in a new PageSignalCollector, then delegates to the
 * upstream; no other state is kept.
 */
package app.flow.factory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappedFlow implements Flow {
   public final Flow upstream;

   public WrappedFlow(Flow upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result = this.upstream.collect(new PageSignalCollector(collector), continuation);
      // Forwards the suspension marker; otherwise the collection has completed and Unit is
      // returned.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
