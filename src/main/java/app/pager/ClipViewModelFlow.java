package app.pager;

import com.torsano.ui.pager.ClipViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import sn.k0;

/**
 * The same viewModel goes into every PlaybackGateCollector that a collect creates.
 */
public final class ClipViewModelFlow implements sn.a_2 {
    public final sn.a_2 upstream;
    public final ClipViewModel viewModel;

    public ClipViewModelFlow(k0 flow, ClipViewModel clipViewModel) {
        this.upstream = flow;
        this.viewModel = clipViewModel;
    }

    @Override
    public final Object collect(sn.b flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new PlaybackGateCollector(flowCollector, this.viewModel), continuation);
        // Hands back the suspension marker so the caller resumes later; a completed collect
        // becomes Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
