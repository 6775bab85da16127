/*
 * Keeps an ImageView, a ConstraintLayout and a TextView from one layout, plus three bindable
 * String properties: title, subtitle and imageUrl. It declares no setters for these properties, so
 * only a subclass can assign the fields. Until that happens, each getter returns the Java default
 * of null.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    @Bindable
    protected String title;

    @Nullable
    public String getTitle() {
      return title;
    }
    @Bindable
    protected String subtitle;

    @Nullable
    public String getSubtitle() {
      return subtitle;
    }
    @Bindable
    protected String imageUrl;

    @Nullable
    public String getImageUrl() {
      return imageUrl;
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView text;

    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, ConstraintLayout root, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.root = root;
        this.text = text;
    }
}
