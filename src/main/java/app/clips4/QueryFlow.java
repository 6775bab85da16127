/*
 * Flow that hands the query string to a ClipIdFilter wrapped around each downstream collector and
 * lets the upstream StateFlow drive the values.
 */
package app.clips4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class QueryFlow implements Flow {

    public final Flow upstream;
    public final String query;

    public QueryFlow(StateFlow upstream, String query) {
        this.upstream = upstream;
        this.query = query;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation p) {
        Object r = this.upstream.collect(new ClipIdFilter(downstream, this.query), p);
        // A StateFlow's collect does not end normally, so this returns the suspension marker while
        // waiting; the caller's continuation resumes it later.
        if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return r;
        }
        return Unit.INSTANCE;
    }
}
