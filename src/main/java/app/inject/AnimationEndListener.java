/*
 * Holds a lambda and runs it from onAnimationEnd, while the start and repeat callbacks do nothing.
 */
package app.inject;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Forwards the end of an animation to a Kotlin lambda.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    public final Function0<Unit> onEnd;

    public AnimationEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // No-op
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // No-op
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Invoked each time the animation reports its end, so a reused animation triggers it
        // again.
        onEnd.invoke();
    }
}
