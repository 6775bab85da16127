/*
 * Holds direct references to the views of a card layout and a bindable distance-message view
 * model. The views are an image, a title, a divider, an icon, a badge and three text lines. The
 * constructor only copies the views the subclass passes in. setViewModel is abstract, so putting
 * the model onto these views is the subclass's job. getViewModel simply returns the stored field.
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

import app.viewmodel.DistanceMessageViewModel;

public abstract class CardItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card, ImageView imageView, TextView titleView, View divider, ImageView iconView, ImageView badgeView, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        // Each view argument goes into the final field of the same position. The three TextView
        // arguments share a type, so only their order keeps primary, secondary and tertiary apart.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.imageView = imageView;
        this.titleView = titleView;
        this.divider = divider;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public abstract void setViewModel(@Nullable DistanceMessageViewModel ViewModel);

    @Bindable
    protected DistanceMessageViewModel mViewModel;

    @Nullable
    public DistanceMessageViewModel getViewModel() {
      return mViewModel;
    }
}
