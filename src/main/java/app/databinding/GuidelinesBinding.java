/*
 * Keeps the three Guideline references of a layout (start, middle, end) as final fields set once
 * by the constructor; no variable is bound, so these references are all it holds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelinesBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineMiddle;

    @NonNull
    public final Guideline guidelineEnd;

    protected GuidelinesBinding(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    Guideline guidelineStart, @NonNull
    Guideline guidelineMiddle, @NonNull
    Guideline guidelineEnd) {
        // The base constructor runs first; the three guidelines are then stored in the order they
        // are passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineEnd = guidelineEnd;
    }
}
