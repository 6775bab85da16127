/*
 * Exposes three ConstraintLayout Guidelines and an AppCompatTextView label from one layout, along
 * with a bindable IndexedView slot that the subclass fills through setGuidelineData.
 * getGuidelineData returns the stored value, or null until one is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.IndexedView;

public abstract class GuidelineBinding extends ViewDataBinding {

    @Bindable
    protected IndexedView guidelineData;

    @Nullable
    public IndexedView getGuidelineData() {
      return guidelineData;
    }

    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final AppCompatTextView label;

    /**
     * The parent constructor receives the binding component, root and local field count before the
     * four view references are stored.
     */
    protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline leftGuideline, Guideline rightGuideline, Guideline bottomGuideline, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.bottomGuideline = bottomGuideline;
        this.label = label;
    }

    public abstract void setGuidelineData(@Nullable IndexedView indexedView);
}
