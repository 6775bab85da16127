/*
 * Holds the image, title, container and icon views of a transit call-to-action row, with its Cta
 * model in a protected @Bindable field. A subclass supplies the views through the constructor and
 * implements setModel. getModel returns the field, which is null until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TransitCtaBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView icon;
    // variables
    @Bindable
    protected app.model.TransportationList.Transportation.Cta model;

    @Nullable
    public app.model.TransportationList.Transportation.Cta getModel() {
      return model;
    }

    /**
     * The arguments map in order to image, title, container and icon. The two ImageView parameters
     * have the same type, so swapping them would still compile.
     */
    protected TransitCtaBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView findViewById, android.widget.TextView findViewById1, androidx.constraintlayout.widget.ConstraintLayout findViewById2, android.widget.ImageView findViewById3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = findViewById;
        this.title = findViewById1;
        this.container = findViewById2;
        this.icon = findViewById3;
    }
    public abstract void setModel(@Nullable app.model.TransportationList.Transportation.Cta model);
}
