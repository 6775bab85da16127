/*
 * Wraps any Flow so that each collection runs through a new InvertingFlowCollector placed before
 * the downstream collector.
 */
package app.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredFlow implements Flow {

    public final Flow upstream;

    public FilteredFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation p) {
        Object r = this.upstream.collect(new InvertingFlowCollector(downstream), p);
        // Suspension is passed up unchanged; a direct return means upstream collection finished,
        // signalled with Unit.
        if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return r;
        }
        return Unit.INSTANCE;
    }
}
