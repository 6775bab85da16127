/*
 * Collects the views of a calendar screen: header and divider views, layout containers, a
 * CalendarView and a GSWCalendar, two RecyclerViews, a label, an AppCompatButton toggle, a
 * FragmentContainerView and a FrameLayout. A nested FlagLabelBinding represents an included
 * sub-layout. One bindable CurrentEventsViewModel is stored by the subclass through
 * setCalendarData and read back through getCalendarData, which returns null until then. Callers
 * reach every view through these final fields rather than looking it up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CurrentEventsViewModel;
import com.daltafen.ui.view.custom.CalendarView;
import com.daltafen.ui.view.custom.GSWCalendar;

public abstract class CalendarScreenBinding extends ViewDataBinding {

    @Bindable
    protected CurrentEventsViewModel calendarData;

    @Nullable
    public CurrentEventsViewModel getCalendarData() {
      return calendarData;
    }

    @NonNull
    public final View header;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CalendarView calendarView;
    /**
     * This is a binding object, not a View; the included layout's own views and variables are
     * reached through it.
     */
    @NonNull
    public final FlagLabelBinding sponsor;
    @NonNull
    public final LinearLayout eventsContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final GSWCalendar gswCalendar;
    @NonNull
    public final RecyclerView eventsList;
    @NonNull
    public final RecyclerView nowList;
    @NonNull
    public final TextView headerLabel;
    @NonNull
    public final AppCompatButton calendarToggle;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * After ViewDataBinding is initialised with the binding component, root and local field count,
     * each of the fourteen references is stored in its final field in parameter order.
     */
    protected CalendarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, View header, View divider,
            LinearLayout container, CalendarView calendarView, FlagLabelBinding sponsor, LinearLayout eventsContainer,
            ConstraintLayout rootLayout, GSWCalendar gswCalendar, RecyclerView eventsList, RecyclerView nowList,
            TextView headerLabel, AppCompatButton calendarToggle, FragmentContainerView fragmentContainer,
            FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.divider = divider;
        this.container = container;
        this.calendarView = calendarView;
        this.sponsor = sponsor;
        this.eventsContainer = eventsContainer;
        this.rootLayout = rootLayout;
        this.gswCalendar = gswCalendar;
        this.eventsList = eventsList;
        this.nowList = nowList;
        this.headerLabel = headerLabel;
        this.calendarToggle = calendarToggle;
        this.fragmentContainer = fragmentContainer;
        this.contentFrame = contentFrame;
    }

    public abstract void setCalendarData(@Nullable CurrentEventsViewModel data);
}
