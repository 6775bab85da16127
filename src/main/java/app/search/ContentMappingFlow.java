/*
 * Flow over a MutableStateFlow that routes each collection through a new TrueFilterFlowCollector
 * placed in front of the downstream collector.
 */
package app.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ContentMappingFlow implements Flow {

    public final Flow upstream;

    public ContentMappingFlow(MutableStateFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation p) {
        Object r = this.upstream.collect(new TrueFilterFlowCollector(downstream), p);
        // Returning the suspension marker as-is lets the caller suspend; a state flow's collect
        // lasts until cancelled or it throws.
        if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return r;
        }
        return Unit.INSTANCE;
    }
}
