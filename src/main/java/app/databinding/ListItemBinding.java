/*
 * Gives typed access to a list row's views and keeps the HomeModuleItem the row displays.
 * setItemModel, implemented by a subclass, writes the model, and getItemModel returns what is
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.HomeModuleItem;

/**
 * List-row binding with a title, a subtitle, two icons and a nested FlagLabelBinding badge. The item
 * model may be null.
 */
public abstract class ListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    /**
     * A nested binding rather than a view: reach the badge's own views through this object's
     * fields.
     */
    @NonNull
    public final FlagLabelBinding badgeView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView textSubtitle;

    /**
     * Starts as null; whatever the subclass setter stores here is what getItemModel returns.
     */
    @Bindable
    protected HomeModuleItem itemModel;

    @Nullable
    public HomeModuleItem getItemModel() {
      return itemModel;
    }

    /**
     * Arguments are stored positionally in field order; two are TextViews and two are ImageViews,
     * so swapping a same-typed pair compiles but binds the wrong view.
     */
    protected ListItemBinding(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    TextView textTitle, @NonNull
    ImageView iconStart, @NonNull
    ImageView iconEnd, FlagLabelBinding badgeView, @NonNull
    LinearLayout containerLayout, @NonNull
    TextView textSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.badgeView = badgeView;
        this.containerLayout = containerLayout;
        this.textSubtitle = textSubtitle;
    }

    /**
     * Implemented by the concrete subclass; passing null is allowed.
     */
    public abstract void setItemModel(@Nullable HomeModuleItem itemModel);
}
