/*
 * Base binding for a layout whose only named view is one ImageView, bound to a nullable
 * PromotionImageViewModel that a concrete subclass sets through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PromotionImageViewModel;

public abstract class BannerBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    /**
     * Stays null until a subclass assigns it, and getViewModel returns it as it is.
     */
    @Bindable
    protected PromotionImageViewModel viewModel;

    @Nullable
    public PromotionImageViewModel getViewModel() {
      return viewModel;
    }

    protected BannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setViewModel(@Nullable PromotionImageViewModel viewModel);
}
