/*
 * Holds the three views of a transit option row and one bindable ItemDetailViewModel named
 * guidelineData. A subclass fills the views through the constructor and implements the setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TransitOptionBinding: the views that TransitOptionBinding binds, and its variables.
 */
public abstract class TransitOptionBindingBase extends ViewDataBinding {

    /**
     * A Guideline is a ConstraintLayout helper that only positions other views and draws nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline4;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Typed as a plain View, so only View methods apply to it.
     */
    @NonNull
    public final android.view.View viewContainerTransitOption;

    @Bindable
    protected app.viewmodel.ItemDetailViewModel guidelineData;

    @Nullable
    public app.viewmodel.ItemDetailViewModel getGuidelineData() {
      // Returns the protected field as stored, which is null until something assigns it.
      return guidelineData;
    }

    protected TransitOptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Guideline guideline4,
        android.widget.TextView titleText,
        android.view.View viewContainerTransitOption) {
        // _localFieldCount goes to ViewDataBinding unchanged. The three views are stored in the
        // order given.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline4 = guideline4;
        this.titleText = titleText;
        this.viewContainerTransitOption = viewContainerTransitOption;
    }

    /**
     * getGuidelineData returns a value passed here only once the implementation assigns the
     * protected field.
     */
    public abstract void setGuidelineData(@Nullable app.viewmodel.ItemDetailViewModel guidelineData);
}
