/*
 * Keeps the four views a concrete binding is built with, an icon and three text views, in public
 * final fields. It also holds a bindable GameEventViewModel item, whose setter each subclass
 * supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of GameInfoBinding2: the views that GameInfoBinding2 binds, and its variables.
 */
public abstract class InfoRowBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView valueText;

    @Bindable
    protected app.viewmodel.GameEventViewModel mItem;

    @Nullable
    public app.viewmodel.GameEventViewModel getItem() {
      // Returns the field as it is, which stays null until a subclass stores an item.
      return mItem;
    }

    protected InfoRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView iconView,
        android.widget.TextView titleText,
        android.widget.TextView subtitleText,
        android.widget.TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public abstract void setItem(@Nullable app.viewmodel.GameEventViewModel mItem);
}
