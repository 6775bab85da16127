package app.action;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import on.b0;

public interface ActionRunner {
    /**
     * Shaped like a Kotlin suspend function seen from Java: the continuation comes last, and the
     * Object result may be a suspension marker instead of Unit.
     */
    Object runAction(Function0<Unit> function0, b0 coroutineScope, Continuation<? super Unit> continuation);
}
