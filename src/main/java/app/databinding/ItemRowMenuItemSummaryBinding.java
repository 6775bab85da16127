/*
 * Holds the views of a menu-item summary row (a card with an image and five text views) together
 * with a bindable MenuItemViewModel. A concrete subclass supplies the views through the
 * constructor and implements setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.MenuItemViewModel;

public abstract class ItemRowMenuItemSummaryBinding extends ViewDataBinding {

    @Bindable
    protected MenuItemViewModel mItem;

    /**
     * Returns null while no item has been stored.
     */
    @Nullable
    public MenuItemViewModel getItem() {
      return mItem;
    }
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView extraText;

    /**
     * Arguments are stored as-is in the final fields. The five TextView parameters share a type,
     * so a swapped argument compiles but wires the wrong view.
     */
    protected ItemRowMenuItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
            ImageView imageView, TextView titleText, TextView subtitleText, TextView statText, TextView labelText,
            TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statText = statText;
        this.labelText = labelText;
        this.extraText = extraText;
    }

    public abstract void setItem(@Nullable MenuItemViewModel item);
}
