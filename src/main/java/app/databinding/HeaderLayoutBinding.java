/*
 * Holds final references to the header layout's views: the root container, logo, close icon, two
 * dividers and a title. The constructor passes the binding component, root view and local field
 * count up to ViewDataBinding and then stores each view once, so the references cannot change
 * afterwards.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View footerDivider;

    /**
     * Protected, so instances come only through subclasses, which pass in the views they have
     * already located in the inflated layout.
     */
    protected HeaderLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView logoImage
        , android.widget.ImageView closeIcon
        , android.view.View divider
        , android.widget.TextView titleText
        , android.view.View footerDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.titleText = titleText;
        this.footerDivider = footerDivider;
    }

}
