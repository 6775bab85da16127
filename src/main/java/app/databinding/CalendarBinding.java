/*
 * Base binding for a calendar screen. A subclass finds the views and passes them to the
 * constructor, which keeps them in final public fields. A CurrentEventsViewModel sits in the
 * bindable mFragmentData for binding expressions to read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.viewmodel.CurrentEventsViewModel;

public abstract class CalendarBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected CurrentEventsViewModel mFragmentData;

    @Nullable
    public CurrentEventsViewModel getFragmentData() {
      return mFragmentData;
    }
    /**
     * The loader is an included layout, held as a FlagLabelBinding rather than as a view.
     */
    @NonNull
    public final app.databinding.FlagLabelBinding loaderInclude;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.daltafen.ui.view.custom.GSWCalendar calendarView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Each view argument is copied to the field of the same name once ViewDataBinding is set up;
     * _localFieldCount tells the base class how many observed slots to reserve.
     */
    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.FlagLabelBinding loaderInclude
        , android.widget.LinearLayout container
        , com.daltafen.ui.view.custom.GSWCalendar calendarView
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loaderInclude = loaderInclude;
        this.container = container;
        this.calendarView = calendarView;
        this.recyclerView = recyclerView;
    }
    /**
     * Takes a CurrentEventsViewModel, the same type held in mFragmentData; the parameter is
     * annotated to allow null.
     */
    public abstract void setCalendarData(@Nullable app.viewmodel.CurrentEventsViewModel CalendarData);
}
