/*
 * Abstract binding for a featured content layout with a title, an image, two RecyclerViews, a
 * divider and five text views, all fixed at construction. It holds two bindable variables, a
 * Navigator2 and a RestaurantFilterViewModel. Each is read back through its getter and is set by a
 * subclass through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.storyteller.callbacks.Navigator2;
import app.viewmodel.RestaurantFilterViewModel;

public abstract class FeaturedContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RecyclerView carousel;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected Navigator2 navigator;

    /**
     * Returns null until a subclass stores a navigator.
     */
    @Nullable
    public Navigator2 getNavigator() {
      return navigator;
    }

    @Bindable
    protected RestaurantFilterViewModel filterViewModel;

    /**
     * Returns null until a subclass stores a filter view model.
     */
    @Nullable
    public RestaurantFilterViewModel getFilterViewModel() {
      return filterViewModel;
    }

    /**
     * The views arrive in declaration order and are stored unchanged; the local field count goes
     * to ViewDataBinding.
     */
    protected FeaturedContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView image, RecyclerView list, RecyclerView carousel, View divider, TextView primaryText, TextView secondaryText, TextView tertiaryText, TextView extraText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.image = image;
        this.list = list;
        this.carousel = carousel;
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.extraText = extraText;
        this.footerText = footerText;
    }

    /**
     * Abstract; takes a Navigator2, the type of the navigator field.
     */
    public abstract void setContentViewModel(@Nullable Navigator2 navigator2);

    /**
     * Abstract; takes a RestaurantFilterViewModel, the type of the filterViewModel field.
     */
    public abstract void setHeaderViewModel(@Nullable RestaurantFilterViewModel restaurantFilterViewModel);
}
