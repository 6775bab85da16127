/*
 * Animates a segment between two positions in two steps. animate stores its inputs, derives the
 * edge endpoints with computeBounds and queues two integer animators in sequence: the first moves
 * one edge and the second moves the other. Both write into a PositionState that is handed to the
 * inherited playbackMode. ExpandAnimator builds its own set from the package-private fields and
 * helpers defined here. seek positions the children manually from a progress fraction and acts
 * only once animate has built a set.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import controller.AnimationController.StateListener;
import state.PositionState;

public class SlideAnimator extends AnimatorBase<AnimatorSet> {

    /**
     * These fields hold the last inputs to animate, and hasChanged compares against them to decide
     * whether to rebuild the set.
     */
    int startValue;
    int endValue;
    int offset;
    boolean reversed;
    /**
     * These are the resting edges, one offset on either side of startValue.
     */
    int minPosition;
    int maxPosition;

    private PositionState positionState = new PositionState();

    public SlideAnimator(@NonNull StateListener stateListener) {
        super(stateListener);
    }

    /**
     * When type is false the start edge is driven and when true the end edge, swapped when
     * reversed, so each animator moves the edge that computeBounds gave it.
     */
    private void updatePositionState(@NonNull PositionState position, @NonNull ValueAnimator valueAnimator, boolean type) {
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        if (reversed) {
            if (type) {
                position.setStart(animatedValue);
            } else {
                position.setEnd(animatedValue);
            }
        } else {
            if (type) {
                position.setEnd(animatedValue);
            } else {
                position.setStart(animatedValue);
            }
        }
        if (playbackMode != null) {
            playbackMode.onValueChanged(position);
        }
    }

    @NonNull
    @Override
    public AnimatorSet createAnimatorSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    /**
     * Returns the first edge's move followed by the second's. Example: start 100, end 300 and
     * offset 20 give 80→280 then 120→320 when not reversed, and 120→320 then 80→280 when reversed.
     */
    @NonNull
    SlideAnimator.Bounds computeBounds(boolean reversed) {
        if (reversed) {
            int start1 = startValue + offset;
            int end1 = endValue   + offset;
            int start2 = startValue - offset;
            int end2 = endValue   - offset;

            return new Bounds(start1, end1, start2, end2);
        } else {
            int start1 = startValue - offset;
            int end1 = endValue   - offset;
            int start2 = startValue + offset;
            int end2 = endValue   + offset;

            return new Bounds(start1, end1, start2, end2);
        }
    }

    /**
     * The caller chooses which state object receives this animator's frames; type selects the
     * edge, as in updatePositionState.
     */
    ValueAnimator createValueAnimator(int from, int to, long duration, boolean type, PositionState positionState) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                updatePositionState(positionState, valueAnimator, type);
            }
        });

        return valueAnimator;
    }

    /**
     * Only these four inputs are compared. Because the fields start at 0 and false, a first call
     * with exactly those values counts as unchanged and builds nothing.
     */
    boolean hasChanged(int start, int end, int offset, boolean reversed) {
        if (startValue != start) {
            return true;
        }

        if (endValue != end) {
            return true;
        }

        if (this.offset != offset) {
            return true;
        }

        return this.reversed != reversed;
    }

    @Override
    public SlideAnimator seek(float progress) {
        if (scope == null) {
            return this;
        }
        // Children play one after another, so the elapsed time is spread across them in order.
        long total = (long) (progress * duration);
        for (Animator animator : ((AnimatorSet) scope).getChildAnimations()) {
            ValueAnimator valueAnimator = (ValueAnimator) animator;
            // Example: duration 400 gives two children of 200 each; progress 0.75 gives total 300,
            // so the first child is set to 200 and the second to 100; at 0.25 the first gets 100
            // and the second 0.
            long currentPlayTime = valueAnimator.getDuration();
            if (total <= currentPlayTime) {
                currentPlayTime = total;
            }
            valueAnimator.setCurrentPlayTime(currentPlayTime);
            total -= currentPlayTime;
        }
        return this;
    }

    public SlideAnimator animate(int start, int end, int offset, boolean reversed) {
        if (hasChanged(start, end, offset, reversed)) {
            scope = createAnimatorSet();

            startValue = start;
            endValue   = end;
            this.offset = offset;
            this.reversed   = reversed;

            minPosition     = start - offset;
            maxPosition     = start + offset;

            // The resting edges are written before any frame, so the state describes a valid
            // segment until the first update arrives.
            positionState.setStart(minPosition);
            positionState.setEnd(maxPosition);

            Bounds bounds = computeBounds(reversed);
            // The duration is split evenly between the two steps; integer division drops the odd
            // millisecond, so 401 gives 200 each.
            long duration = this.duration / 2;

            ValueAnimator animator1 = createValueAnimator(bounds.firstValue, bounds.secondValue, duration, false, this.positionState);
            ValueAnimator animator2 = createValueAnimator(bounds.thirdValue, bounds.fourthValue, duration, true, this.positionState);
            // Sequential play makes the second edge wait for the first to finish, which is the
            // layout seek's running subtraction assumes.
            scope.playSequentially(animator1, animator2);
        }

        return this;
    }

    public SlideAnimator withDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    /**
     * Holds the endpoints of the two edge moves in the order the animators consume them.
     */
    class Bounds {
        final int firstValue;
        final int secondValue;
        final int thirdValue;
        final int fourthValue;

        Bounds(int pos1, int pos2, int pos3, int pos4) {
            firstValue = pos1;
            secondValue = pos2;
            thirdValue = pos3;
            fourthValue = pos4;
        }
    }
}
