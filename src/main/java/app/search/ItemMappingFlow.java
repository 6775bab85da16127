/*
 * Delegates all collection to the wrapped state flow; this type adds only the wrapping step and
 * suspension handling.
 */
package app.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Flow over a MutableStateFlow whose values pass through a new NonBlankFilterCollector on each
 * collect.
 */
public final class ItemMappingFlow implements Flow {

    public final Flow upstream;

    public ItemMappingFlow(MutableStateFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation p) {
        // Whatever reaches downstream goes through the wrapper, since it is the only collector the
        // upstream sees.
        Object r = this.upstream.collect(new NonBlankFilterCollector(downstream), p);
        // Pass the marker back so the caller suspends; a state flow's collect runs until cancelled
        // or an exception.
        if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return r;
        }
        return Unit.INSTANCE;
    }
}
