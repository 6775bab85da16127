/*
 * Animates an expanding indicator. animate builds an AnimatorSet of four integer animators that
 * play together: two move the start and end edges, and two shrink a size and then restore it.
 * Every frame writes into one shared SizeState, which is forwarded to the inherited playbackMode
 * when that is set. seek places each child at a fraction of the total duration by hand instead of
 * running the set. seek has nothing to move until animate has built a set, and animate rebuilds
 * the set only when its inputs change.
 */
package app.animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import controller.AnimationController.StateListener;
import state.SizeState;

public class ExpandAnimator extends SlideAnimator {

    /**
     * All four child animators reuse this one instance, so each frame overwrites only the field
     * its animator owns and keeps the others.
     */
    private SizeState state = new SizeState();

    public ExpandAnimator(@NonNull StateListener listener) {
        super(listener);
    }

    private ValueAnimator createAnimator(int from, int to, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                applyAnimatedValue(valueAnimator);
            }
        });
        return valueAnimator;
    }

    /**
     * Reads the Integer produced by ofInt and stores it as the size; the edge fields keep whatever
     * the edge animators last wrote.
     */
    private void applyAnimatedValue(@NonNull ValueAnimator valueAnimator) {
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        state.setSize(animatedValue);
        if (playbackMode != null) {
            playbackMode.onValueChanged(state);
        }
    }

    @Override
    public SlideAnimator animate(int start, int end, int offset, boolean inverted) {
        if (hasChanged(start, end, offset, inverted)) {
            scope = createAnimatorSet();

            startValue = start;
            endValue   = end;
            this.offset = offset;
            reversed   = inverted;

            // Example: start 100 and offset 20 give size 40 and edges 80 and 120 before any frame
            // runs.
            int heightValue = offset * 2;
            minPosition     = start - offset;
            maxPosition     = start + offset;

            state.setStart(minPosition);
            state.setEnd(maxPosition);
            state.setSize(heightValue);

            Bounds bounds = computeBounds(inverted);
            long duration = this.duration;

            // SizeState is passed where createValueAnimator expects a PositionState, so it must
            // extend PositionState; sizeState and state are the same object, so both edge
            // animators write where the size animators do.
            SizeState sizeState = state;

            // With duration 350, each edge move lasts 280 ms and the second starts at 70, so both
            // end at 350; the long casts drop fractional milliseconds.
            long sequenceDuration = (long) (duration * 0.8);
            ValueAnimator sequence1 = createValueAnimator(bounds.firstValue, bounds.secondValue, sequenceDuration, false, sizeState);
            ValueAnimator sequence2 = createValueAnimator(bounds.thirdValue, bounds.fourthValue, sequenceDuration, true, state);
            sequence2.setStartDelay((long) (duration * 0.2));

            // With start 100 and offset 20, the size goes from 40 down to 20 over the first half
            // and back to 40 over the second, because the delay starts the second animator right
            // as the first ends.
            long heightDuration = (long) (duration * 0.5);
            ValueAnimator heightAnimation1 = createAnimator(heightValue, offset, heightDuration);
            ValueAnimator heightAnimation2 = createAnimator(offset, heightValue, heightDuration);
            heightAnimation2.setStartDelay((long) (duration * 0.5));

            // Children are added in this order, which is the order seek walks, so heightAnimation2
            // is the last child.
            scope.playTogether(sequence1, sequence2, heightAnimation1, heightAnimation2);
        }

        return this;
    }

    @Override
    public ExpandAnimator seek(float progress) {
        if (scope != null) {
            // This reads the duration field; the local duration declared inside the loop shadows
            // it only from its declaration onward.
            long time = (long) (progress * duration);
            int size = ((AnimatorSet) scope).getChildAnimations().size();

            // Each child is positioned relative to its own start delay; the last one stays untouched until its delay has passed.
            for (int i = 0; i < size; i++) {
                ValueAnimator valueAnimator = (ValueAnimator) ((AnimatorSet) scope).getChildAnimations().get(i);
                long startDelay = time - valueAnimator.getStartDelay();
                long duration   = valueAnimator.getDuration();

                // Example: duration 350 and progress 0.5 give time 175; sequence2 (delay 70) is
                // set to 105, heightAnimation1 stays at 175 because that is not above its
                // duration, and heightAnimation2 (delay 175) gets 0 and is skipped.
                if (startDelay > duration) {
                    startDelay = duration;

                } else if (startDelay < 0) {
                    startDelay = 0;
                }

                if (i != size - 1 || startDelay > 0) {
                    if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                        valueAnimator.setCurrentPlayTime(startDelay);
                    }
                }
            }
        }

        return this;
    }

    @Override
    public ExpandAnimator withDuration(long duration) {
        super.withDuration(duration);
        return this;
    }
}
