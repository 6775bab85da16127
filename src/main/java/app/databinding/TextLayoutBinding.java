/*
 * Base for a layout that binds a TransportationList Cta item; it stores a title TextView and the
 * ConstraintLayout root, and leaves setItem to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextLayoutBinding extends ViewDataBinding {

    /**
     * The current Cta item, read back through getItem; it stays null until it is assigned.
     */
    @Bindable
    protected app.model.TransportationList.Transportation.Cta mItem;

    @Nullable
    public app.model.TransportationList.Transportation.Cta getItem() {
      return mItem;
    }

    // views
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final ConstraintLayout rootLayout;

    protected TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(@Nullable app.model.TransportationList.Transportation.Cta item_);
}
