/*
 * Flow that collects a StateFlow through a VisibilityFilterCollector wrapped around the downstream
 * collector. A new wrapper is made for each collect call.
 */
package app.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ThrottleFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;

    public ThrottleFlow(kotlinx.coroutines.flow.StateFlow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new VisibilityFilterCollector(flowCollector), continuation);
        // The suspension marker is returned unchanged; once collection finishes, the result is
        // Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
