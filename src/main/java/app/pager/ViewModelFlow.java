/*
 * Flow that collects a StateFlow through a CategoryFilterCollector built from the downstream
 * collector and the clip pager view model. A new collector is created for every collect call, and
 * each one uses the view model fixed when the flow was constructed.
 */
package app.pager;

import com.torsano.ui.pager.ClipPagerViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ViewModelFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;
    public final ClipPagerViewModel viewModel;

    public ViewModelFlow(kotlinx.coroutines.flow.StateFlow flow, ClipPagerViewModel clipPagerViewModel) {
        this.upstream = flow;
        this.viewModel = clipPagerViewModel;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new CategoryFilterCollector(flowCollector, this.viewModel), continuation);
        // The suspension marker is handed back to suspend the caller; a finished collection yields
        // Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
