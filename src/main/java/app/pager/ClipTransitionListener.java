/*
 * Drives the clip pager activity's loading indicator from the transition's lifecycle. Start, pause
 * and resume show the indicator, while cancel and end hide it and turn off the activity's animate
 * flag. Building the listener also launches a coroutine in the activity's lifecycle scope, which
 * is cancelled when that lifecycle is destroyed.
 */
package app.pager;

import android.transition.Transition;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torsano.pager.ClipPagerDelayCoroutine;
import com.torsano.ui.pager.ClipPagerActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClipTransitionListener implements Transition.TransitionListener {
    public final ClipPagerActivity activity;

    public ClipTransitionListener(ClipPagerActivity clipPagerActivity) {
        this.activity = clipPagerActivity;
        // Launched from the constructor rather than on transition start, so it runs even if no
        // transition callback ever fires; DEFAULT start schedules it right away.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(clipPagerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClipPagerDelayCoroutine(clipPagerActivity));
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
        this.activity.getLoadingVisible().setValue(Boolean.TRUE);
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionPause(Transition transition) {
        this.activity.getLoadingVisible().setValue(Boolean.TRUE);
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionCancel(Transition transition) {
        // Cancel takes the same path as end, so an interrupted transition still hides the
        // indicator and clears the flag.
        this.activity.getLoadingVisible().setValue(Boolean.FALSE);
        this.activity.setShouldAnimate(false);
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionResume(Transition transition) {
        this.activity.getLoadingVisible().setValue(Boolean.TRUE);
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        this.activity.getLoadingVisible().setValue(Boolean.FALSE);
        this.activity.setShouldAnimate(false);
    }
}
