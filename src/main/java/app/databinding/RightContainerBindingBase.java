/*
 * Base binding for an ImageView icon, two divider Views and three TextViews, driven by one
 * nullable ChaseEventItemViewModel. The constructor stores the six views, and a concrete subclass
 * must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ChaseEventItemViewModel;

public abstract class RightContainerBindingBase extends ViewDataBinding {

    @NonNull
    public final View leftDivider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView captionText;

    /**
     * Null until a subclass assigns it, and getViewModel returns it without a check.
     */
    @Bindable
    protected ChaseEventItemViewModel viewModel;

    @Nullable
    public ChaseEventItemViewModel getViewModel() {
      return viewModel;
    }

    /**
     * leftDivider and rightDivider share the type View, so only their position in the argument
     * list keeps them apart. Swapping them would compile and store each in the other's field; the
     * same holds for the three TextViews.
     */
    protected RightContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              View leftDivider, ImageView icon, View rightDivider, TextView titleText,
                              TextView valueText, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftDivider = leftDivider;
        this.icon = icon;
        this.rightDivider = rightDivider;
        this.titleText = titleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    public abstract void setViewModel(@Nullable ChaseEventItemViewModel viewModel);
}
