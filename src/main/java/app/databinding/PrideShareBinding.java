/*
 * Declares the views of a share card for a generated binding: one divider, six images and six text
 * views, plus one PrideStepsViewModel variable. The constructor only stores the views the subclass
 * has already found, in parameter order, and passes the local field count on to ViewDataBinding.
 * The view model is written by the subclass's setViewModel and read back through getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of UnstoppableCardBinding: the views that UnstoppableCardBinding binds, and its variables.
 */
public abstract class PrideShareBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView imageCauses;
    @NonNull
    public final android.widget.ImageView imageLocation;
    @NonNull
    public final android.widget.ImageView imageLogoGswBlue;
    @NonNull
    public final android.widget.ImageView imageSteps;
    @NonNull
    public final android.widget.ImageView imageUnstoppable;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView logoText;
    @NonNull
    public final android.widget.TextView causesText;
    @NonNull
    public final android.widget.TextView cityText;
    @NonNull
    public final android.widget.TextView txtMessage;
    @NonNull
    public final android.widget.TextView stepsText;
    @NonNull
    public final android.widget.TextView txtTitle;

    @Bindable
    protected app.viewmodel.PrideStepsViewModel mViewModel;

    @Nullable
    public app.viewmodel.PrideStepsViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * The subclass must pass the views in this exact order. Swapping two images or two text views
     * still compiles, because every argument is typed only as ImageView or TextView, but it stores
     * the wrong view in each field.
     */
    protected PrideShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View divider,
        android.widget.ImageView imageCauses,
        android.widget.ImageView imageLocation,
        android.widget.ImageView imageLogoGswBlue,
        android.widget.ImageView imageSteps,
        android.widget.ImageView imageUnstoppable,
        android.widget.ImageView logoImage,
        android.widget.TextView logoText,
        android.widget.TextView causesText,
        android.widget.TextView cityText,
        android.widget.TextView txtMessage,
        android.widget.TextView stepsText,
        android.widget.TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.imageCauses = imageCauses;
        this.imageLocation = imageLocation;
        this.imageLogoGswBlue = imageLogoGswBlue;
        this.imageSteps = imageSteps;
        this.imageUnstoppable = imageUnstoppable;
        this.logoImage = logoImage;
        this.logoText = logoText;
        this.causesText = causesText;
        this.cityText = cityText;
        this.txtMessage = txtMessage;
        this.stepsText = stepsText;
        this.txtTitle = txtTitle;
    }

    /**
     * Abstract so that the generated subclass, which knows the property ID, sets its dirty bit and
     * requests a rebind.
     */
    public abstract void setViewModel(@Nullable app.viewmodel.PrideStepsViewModel mViewModel);
}
