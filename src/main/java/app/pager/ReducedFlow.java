package app.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import sn.k0;

/**
 * Each collect wraps the caller's collector in a fresh FalseOnlyFlowFilter.
 */
public final class ReducedFlow implements sn.a_2 {
    public final sn.a_2 upstream;

    public ReducedFlow(k0 flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(sn.b flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new FalseOnlyFlowFilter(flowCollector), continuation);
        // Hands back the suspension marker so the caller resumes later; a completed collect
        // becomes Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
