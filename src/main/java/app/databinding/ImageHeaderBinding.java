/*
 * Holds the image view and an included checked-label header binding for a header layout, together
 * with a bindable subtitled-item view model. The model's setter is abstract. getViewModel returns
 * the stored field, which is null until a model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SubtitledItemViewModel;

public abstract class ImageHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CheckedLabelBinding headerBinding;

    protected ImageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , CheckedLabelBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.headerBinding = headerBinding;
    }

    public abstract void setViewModel(@Nullable SubtitledItemViewModel ViewModel);

    @Bindable
    protected SubtitledItemViewModel mViewModel;

    @Nullable
    public SubtitledItemViewModel getViewModel() {
      return mViewModel;
    }
}
