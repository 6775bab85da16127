/*
 * A flow collector that turns a stream of values into consecutive (previous, current) pairs,
 * keeping the last value in a caller-supplied AtomicReference. For example, values a, b, c yield
 * (a, b) and then (b, c); the first value only primes the reference.
 */
package app.analytics2;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class PairingCollector implements FlowCollector {
  public final AtomicReference latestValue;

  public final FlowCollector downstream;

  public PairingCollector(AtomicReference latestValue, FlowCollector downstream) {
    this.latestValue = latestValue;
    this.downstream = downstream;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    Object previous = this.latestValue.getAndSet(value);
    // A null previous value means nothing earlier was seen, so nothing is forwarded yet.
    if (previous != null) {
      Object result = this.downstream.emit(new Pair<Object, Object>(previous, value), continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    } else {
      return Unit.INSTANCE;
    }
  }
}
