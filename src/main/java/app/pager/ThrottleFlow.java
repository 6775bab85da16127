package app.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Each collect wraps the caller's collector in a fresh VisibilityFilterCollector.
 */
public final class ThrottleFlow implements sn.a_2 {
    public final sn.a_2 upstream;

    public ThrottleFlow(sn.o0_2 flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(sn.b flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new VisibilityFilterCollector(flowCollector), continuation);
        // Hands back the suspension marker so the caller resumes later; a completed collect
        // becomes Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
