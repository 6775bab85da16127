/*
 * Pairs an ImageView with a nested CheckedLabelBinding for an included layout. It holds one
 * bindable TicketListItemViewModel, which the subclass stores through setItemData; getItemData
 * returns it, or null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TicketListItemViewModel;

public abstract class ImageIncludeBinding extends ViewDataBinding {

    @Bindable
    protected TicketListItemViewModel itemData;

    @Nullable
    public TicketListItemViewModel getItemData() {
      return itemData;
    }

    @NonNull
    public final ImageView image;
    /**
     * A binding object for the included layout, not a View; its own views and variables are
     * reached through it.
     */
    @NonNull
    public final CheckedLabelBinding progress;

    protected ImageIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
        CheckedLabelBinding progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.progress = progress;
    }

    public abstract void setItemData(@Nullable TicketListItemViewModel viewModel);
}
