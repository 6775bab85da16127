/*
 * Flow that relays a MutableStateFlow through a SwipeUpEnabledCollector wrapped around the
 * downstream collector. Each collect call gets its own wrapper.
 */
package app.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ThrottledFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;

    public ThrottledFlow(MutableStateFlow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new SwipeUpEnabledCollector(flowCollector), continuation);
        // Passes the suspension marker back so the caller suspends; a completed collection is
        // reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
