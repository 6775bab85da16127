/*
 * Declares a list screen's views (an included header binding, two side panels and a RecyclerView)
 * together with a bindable SupportFeedbackViewModel, and leaves setScreen to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SupportFeedbackViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {

    /**
     * The included layout's own binding; the header's views and variables are reached through it.
     */
    @NonNull
    public final FlagLabelBinding headerBinding;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected SupportFeedbackViewModel viewModel;

    @Nullable
    public SupportFeedbackViewModel getViewModel() {
      return viewModel;
    }

    /**
     * Stores the views it is handed; _localFieldCount goes to the base class as its number of
     * observable slots.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, FlagLabelBinding headerBinding, LinearLayout leftPanel, LinearLayout rightPanel, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.recyclerView = recyclerView;
    }

    public abstract void setScreen(@Nullable SupportFeedbackViewModel screen);
}
