/*
 * Base binding for two ConstraintLayouts, a RecyclerView and a title TextView, bound to one
 * nullable WatchAndListenViewModel. The constructor stores the four views, and a concrete subclass
 * supplies setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.viewmodel.WatchAndListenViewModel;

public abstract class WatchAndListenBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    /**
     * Stays null until a subclass assigns it, and getViewModel returns whatever is held.
     */
    @Bindable
    protected WatchAndListenViewModel viewModel;

    @Nullable
    public WatchAndListenViewModel getViewModel() {
      return viewModel;
    }

    /**
     * topLayout and bottomLayout share a type, so only argument order keeps them apart, and
     * swapping them would still compile. super runs first with the binding component, root and
     * local-field count.
     */
    protected WatchAndListenBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout topLayout, ConstraintLayout bottomLayout,
                                     RecyclerView listView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable WatchAndListenViewModel viewModel);
}
