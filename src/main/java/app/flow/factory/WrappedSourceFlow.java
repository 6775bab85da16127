/*
 * Accepts only a MutableStateFlow but stores it as a plain Flow. Each collect wraps the downstream
 * in a new IdMappingCollector before the upstream emits.
 */
package app.flow.factory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class WrappedSourceFlow implements kotlinx.coroutines.flow.Flow {
   public final kotlinx.coroutines.flow.Flow upstream;

   public WrappedSourceFlow(kotlinx.coroutines.flow.MutableStateFlow upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
      Object result = this.upstream.collect(new IdMappingCollector(collector), continuation);
      // Forwards the suspension marker; otherwise the collection has completed and Unit is
      // returned.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
