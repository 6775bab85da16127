/*
 * Base binding for an image with a caption, keeping both views and one HomeModuleItem value
 * exposed through getViewModel.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.HomeModuleItem;

public abstract class ImageCaptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView caption;
    /**
     * Protected, so a subclass assigns it; getViewModel returns it unchanged, null until then.
     */
    @Bindable
    protected HomeModuleItem mViewModel;

    @Nullable
    public HomeModuleItem getViewModel() {
      return mViewModel;
    }

    /**
     * Stores the image and caption views in final fields after ViewDataBinding is set up with the
     * three base arguments.
     */
    protected ImageCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.caption = caption;
    }
}
