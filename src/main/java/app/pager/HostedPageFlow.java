/*
 * Flow that collects a SharedFlow through a ClipStoryFilter built from the downstream collector
 * and the hosting PagerFragment. A new filter is made for every collect call, and every call uses
 * the same fragment given at construction.
 */
package app.pager;

import com.torsano.pager.PagerFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.SharedFlow;

public final class HostedPageFlow implements kotlinx.coroutines.flow.Flow {
    public final PagerFragment host;
    public final kotlinx.coroutines.flow.Flow upstream;

    public HostedPageFlow(SharedFlow flow, PagerFragment pagerFragment) {
        this.upstream = flow;
        this.host = pagerFragment;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new ClipStoryFilter(flowCollector, this.host), continuation);
        // The suspension marker is passed back unchanged; once collection finishes, the result is
        // Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
