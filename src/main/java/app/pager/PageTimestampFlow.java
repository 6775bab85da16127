/*
 * Exposes a MutableStateFlow only through the plain Flow interface; collection is delegated to the
 * state flow with a wrapping collector in between.
 */
package app.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Wraps a MutableStateFlow as a Flow; every value reaches the caller through a fresh
 * PageTimestampCollector.
 */
public final class PageTimestampFlow implements Flow {

    public final Flow upstream;

    public PageTimestampFlow(MutableStateFlow upstream) {
        this.upstream = upstream;
    }
    @Override
    public final Object collect(FlowCollector downstream, Continuation p) {
        Object r = this.upstream.collect(new PageTimestampCollector(downstream), p);
        // The suspension marker is passed back unchanged so the coroutine machinery resumes this
        // call later; since a state flow never completes, collection ends only by cancellation or
        // an exception.
        if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return r;
        }
        return Unit.INSTANCE;
    }
}
