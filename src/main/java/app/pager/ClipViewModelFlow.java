/*
 * Flow that relays a MutableStateFlow to each collector through a PlaybackGateCollector, which
 * also holds the clip view model. A new wrapper is built for every collect call, so separate
 * collectors share no wrapper state.
 */
package app.pager;

import com.torsano.ui.pager.ClipViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClipViewModelFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;
    public final ClipViewModel viewModel;

    public ClipViewModelFlow(MutableStateFlow flow, ClipViewModel clipViewModel) {
        this.upstream = flow;
        this.viewModel = clipViewModel;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new PlaybackGateCollector(flowCollector, this.viewModel), continuation);
        // The suspension marker is passed back so the caller suspends; any other result means
        // collection ended, reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
