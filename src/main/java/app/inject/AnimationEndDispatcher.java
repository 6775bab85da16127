/*
 * Runs the stored lambda when an animation ends and does nothing on start or repeat.
 */
package app.inject;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationEndDispatcher implements Animation.AnimationListener {
    public final Function0<Unit> onEnd;

    public AnimationEndDispatcher(Function0<Unit> function0) {
        this.onEnd = function0;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Runs once per end event, on whatever thread the animation reports from.
        this.onEnd.invoke();
    }
}
