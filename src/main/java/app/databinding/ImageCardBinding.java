/*
 * Holds the views of an image card binding and its bindable ContentItemViewModel. The constructor
 * stores the container, image and overlay once, getViewModel returns the protected field, and each
 * subclass must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ContentItemViewModel;

public abstract class ImageCardBinding extends ViewDataBinding {

    @Bindable
    protected ContentItemViewModel viewModel;

    @Nullable
    public ContentItemViewModel getViewModel() {
      return viewModel;
    }

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View overlay;

    protected ImageCardBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout container, ImageView image
        , View overlay
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.overlay = overlay;
    }

    public abstract void setViewModel(@Nullable ContentItemViewModel viewModel);

}
