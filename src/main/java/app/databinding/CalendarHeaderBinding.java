/*
 * Groups the views of a calendar header area: a loading view, a GSWCalendarHeader, a RecyclerView,
 * a divider and a LinearLayout container. It also holds one bindable CalendarEventsViewModel,
 * which the subclass stores through setViewModel and getViewModel hands back, or null if none has
 * been set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CalendarEventsViewModel;
import com.daltafen.ui.view.custom.GSWCalendarHeader;

public abstract class CalendarHeaderBinding extends ViewDataBinding {

    @Bindable
    protected CalendarEventsViewModel viewModel;

    @Nullable
    public CalendarEventsViewModel getViewModel() {
      return viewModel;
    }

    @NonNull
    public final View loadingView;
    @NonNull
    public final GSWCalendarHeader calendarHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;

    /**
     * ViewDataBinding receives the binding component, root and local field count before the five
     * view references are stored.
     */
    protected CalendarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, View loadingView,
            GSWCalendarHeader calendarHeader, RecyclerView recyclerView, View divider, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.calendarHeader = calendarHeader;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable CalendarEventsViewModel viewModel);
}
