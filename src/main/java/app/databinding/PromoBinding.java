/*
 * Holds typed references to the five views of a promo layout: a cancel button, an icon, a
 * container and two text views. It declares no bindable variables, so callers fill the views
 * directly through these final fields once a subclass has passed them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PromoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView bodyView;

  protected PromoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton  cancelButton
        , android.widget.ImageView  iconView
        , android.widget.LinearLayout  containerLayout
        , android.widget.TextView  titleView
        , android.widget.TextView  bodyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

}
