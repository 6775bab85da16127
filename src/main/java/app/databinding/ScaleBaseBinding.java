/*
 * Binds one SubsamplingScaleImageView to a nullable image URL string as a ViewDataBinding base.
 * The constructor stores the view, getImageUrl reads the field, and a subclass implements
 * setImageUrl.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ScaleImageBinding: the views that ScaleImageBinding binds, and its variables.
 */
public abstract class ScaleBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView imageView;

    /**
     * Stays null until a subclass writes it. No image is loaded in this class.
     */
    @Bindable
    protected java.lang.String mImageUrl;

    @Nullable
    public java.lang.String getImageUrl() {
      return mImageUrl;
    }

    protected ScaleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setImageUrl(@Nullable java.lang.String mImageUrl);
}
