/*
 * Holds a container and a logo image with a bindable RestaurantViewModel that a concrete subclass
 * sets through setItemData; getItemData only returns the stored model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.RestaurantViewModel;

public abstract class LogoImageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView logoImage;

    /**
     * Null until a subclass assigns it in setItemData, so readers must handle null.
     */
    @Bindable
    protected RestaurantViewModel itemData;

    @Nullable
    public RestaurantViewModel getItemData() {
      return itemData;
    }

    /**
     * Views are stored after the base records the component, the root and the observed-field
     * count.
     */
    protected LogoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.logoImage = logoImage;
    }

    public abstract void setItemData(@Nullable RestaurantViewModel itemData);
}
