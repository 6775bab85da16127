/*
 * Wraps a layout whose only exposed view is one ImageView, stored once at construction; no
 * variable is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    protected SingleImageBinding(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    ImageView imageView) {
        // The base constructor runs before the image reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
