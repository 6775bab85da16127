/*
 * Exposes ten views of its layout as public final fields, assigned once by the constructor, and
 * holds one PrideStepsViewModel variable. A concrete subclass finds the views and passes them in.
 * It also implements setViewModel to store the model, which getViewModel then returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ProgressStepsBinding: the views that ProgressStepsBinding binds, and its variables.
 */
public abstract class BaseProgressStepsBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView logoText;
    @NonNull
    public final android.widget.TextView mainText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView prideBackground;
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final android.widget.ImageView previousButton;
    @NonNull
    public final android.widget.TextView stepCountText;
    @NonNull
    public final android.widget.TextView stepsFlavorText;
    @NonNull
    public final android.widget.TextView subText;

    /**
     * Stays null until setViewModel stores a model, so getViewModel may return null.
     */
    @Bindable
    protected app.viewmodel.PrideStepsViewModel viewModel;

    @Nullable
    public app.viewmodel.PrideStepsViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Arguments bind to fields by position, so a subclass must pass the views in this order.
     * Several share the TextView or ImageView type, so a swap still compiles but wires the wrong
     * view. _localFieldCount is handed to ViewDataBinding as the number of observable slots.
     */
    protected BaseProgressStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View divider,
        android.widget.ImageView logoImage,
        android.widget.TextView logoText,
        android.widget.TextView mainText,
        com.airbnb.lottie.LottieAnimationView prideBackground,
        android.widget.Button nextButton,
        android.widget.ImageView previousButton,
        android.widget.TextView stepCountText,
        android.widget.TextView stepsFlavorText,
        android.widget.TextView subText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.logoImage = logoImage;
        this.logoText = logoText;
        this.mainText = mainText;
        this.prideBackground = prideBackground;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.stepCountText = stepCountText;
        this.stepsFlavorText = stepsFlavorText;
        this.subText = subText;
    }

    public abstract void setViewModel(@Nullable app.viewmodel.PrideStepsViewModel viewModel);
}
