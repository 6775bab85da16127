/*
 * A flow adapter that decorates each downstream collector with a fresh ClipPairTransformer. No
 * work happens until collect is called.
 */
package app.analytics2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Each collect runs flowSource again, wrapping the collector in a ClipPairTransformer that
 * applies transform.
 */
public final class TransformingFlow implements Flow {
  public final Flow flowSource;

  public final ClipAnalyticsTracker transform;

  public TransformingFlow(Flow flowSource, ClipAnalyticsTracker transform) {
    this.flowSource = flowSource;
    this.transform = transform;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    Object result = this.flowSource.collect(new ClipPairTransformer(collector, this.transform), continuation);
    // COROUTINE_SUSPENDED is returned unchanged so the caller's continuation resumes later. A
    // completed collection is reported as Unit.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
