package app.clips;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the base flow through a {@link StringSetFilter} built from the
 * downstream collector and the given tag.
 */
public final class TaggedFlow implements Flow {
    public final String identifier;
    public final Flow base;
    public TaggedFlow(Flow base, String tag) {
        this.base = base;
        this.identifier = tag;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Suspension is passed through unchanged so the caller can resume later. Any completed
        // result is replaced by Unit, which drops the base flow's return value.
        Object result = base.collect(new StringSetFilter(flowCollector, identifier), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }
}
