/*
 * Binds a CurrentEventsViewModel to the calendar screen layout. Its LiveData sources feed two
 * calendar widgets, two RecyclerViews, a content container, the sponsor label and the loader and
 * failure rows from included layouts. Each change sets a bit in mDirtyFlags: 0x1 filtered events,
 * 0x2 calendar items, 0x4 sponsor, 0x8 loading, 0x10 events state, 0x20 error, 0x40 navigation,
 * 0x80 title, 0x100 view model and 0x200 everything. executeBindings later reads only the sources
 * whose bits are set and pushes the results to the views. The included bindings share the
 * lifecycle owner and are flushed at the end of each pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import model.ListItem;
import app.model.Event;
import app.model.EventGroups;
import app.viewmodel.CurrentEventsViewModel;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import java.util.List;

import kotlin.Unit;

public class CalendarScreenBindingH600dpImpl extends CalendarScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final LoadingBinding mboundView01;
    @Nullable
    private final SelectableRowBinding mboundView02;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x200,
     * which all the source masks in executeBindings include.
     */
    private long mDirtyFlags = -1L;
    static {
        // Eighteen binding slots: slot 0 (the root) contains the loader_screen and
        // load_content_failed includes at slots 8 and 9, and slot 2 contains the
        // layout_sponsored_by include at slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen","load_content_failed"},
            new int[] {8,9},
            new int[] {R.layout.loader_screen,R.layout.load_content_failed});
        sIncludes.setIncludes(2, 
            new String[] {"layout_sponsored_by"},
            new int[] {7},
            new int[] {R.layout.layout_sponsored_by});
        // Views in slots 10 to 17 are found by id rather than by binding tag; executeBindings
        // never sets any of them, they are only handed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calendarLayout, 10);
        sViewsWithIds.put(R.id.calendarBottomShadow, 11);
        sViewsWithIds.put(R.id.noEventsInMonthLayout, 12);
        sViewsWithIds.put(R.id.textViewRowScheduledFutureDate, 13);
        sViewsWithIds.put(R.id.viewDaltaFenEvents, 14);
        sViewsWithIds.put(R.id.bg, 15);
        sViewsWithIds.put(R.id.watchFrameLayout, 16);
        sViewsWithIds.put(R.id.watchControl, 17);
    }
    public CalendarScreenBindingH600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, 
                                  @NonNull View root) {
        // mapBindings walks the view tree once and fills an 18-element array indexed by the slot
        // numbers above; the private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CalendarScreenBindingH600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, 
        Object[] bindings) {
        // The 8 tells the base class how many observable slots to track, matching localFieldId 0
        // to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.daltafen.ui.view.custom.CalendarView) bindings[3]
            , (FlagLabelBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.daltafen.ui.view.custom.GSWCalendar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.fragment.app.FragmentContainerView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            );
        this.calendarView.setTag(null);
        setContainedBinding(this.sponsor);
        this.eventsContainer.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (SelectableRowBinding) bindings[9];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.gswCalendar.setTag(null);
        this.eventsList.setTag(null);
        this.nowList.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views get values even before setCalendarData is
        // called (nulls and false while calendarData is unset).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 instead of OR-ing is enough because every source mask in
                // executeBindings includes that bit, so one pass recomputes all views.
                mDirtyFlags = 0x200L;
        }
        // The included layouts keep their own dirty flags, so they must be invalidated separately.
        sponsor.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sponsor.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the id of the calendarData variable; any other id returns false so the caller
        // knows this layout did not accept it.
        if (53 == variableId) {
            setCalendarData((CurrentEventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalendarData(@Nullable CurrentEventsViewModel CalendarData) {
        this.calendarData = CalendarData;
        synchronized(this) {
            // 0x100 is in every source mask, so the next pass re-reads and re-registers all
            // LiveData against the new view model.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layouts observe their LiveData with the same lifecycle owner
        // as this screen.
        sponsor.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // filtered events, 1 calendar items, 3 loading, 4 events state, 5 error, 6 navigation and
        // 7 title. Slot 2 is the sponsor include, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onFilteredEventsChanged((MediatorLiveData<List<ListItem>>) object, fieldId);
            case 1 :
                return onCalendarEventsChanged((MutableLiveData<List<ListItem>>) object, fieldId);
            case 2 :
                return onSponsorChanged((FlagLabelBinding) object, fieldId);
            case 3 :
                return onLoadingEventsChanged((MutableLiveData<Resource<Unit>>) object, fieldId);
            case 4 :
                return onEventsStateChanged((MutableLiveData<Resource<EventGroups>>) object, fieldId);
            case 5 :
                return onErrorEventsChanged((MutableLiveData<Resource<Unit>>) object, fieldId);
            case 6 :
                return onNavigationEventsChanged((MutableLiveData<Resource<Unit>>) object, fieldId);
            case 7 :
                return onCalendarTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onCalendarTitleChanged(MutableLiveData<String> CalendarTitle, int fieldId) {
        // Field id 0 means the LiveData value itself changed; any other field id leaves the flags
        // alone and returns false, the same rule each handler below follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onNavigationEventsChanged(MutableLiveData<Resource<Unit>> NavigationEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorEventsChanged(MutableLiveData<Resource<Unit>> ErrorEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilteredEventsChanged(MediatorLiveData<List<ListItem>> FilteredEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEventsStateChanged(MutableLiveData<Resource<EventGroups>> EventsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSponsorChanged(FlagLabelBinding Sponsor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in none of executeBindings' masks, so a sponsor change marks this
                    // binding pending but updates no view here.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCalendarEventsChanged(MutableLiveData<List<ListItem>> CalendarEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingEventsChanged(MutableLiveData<Resource<Unit>> LoadingEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model even if setCalendarData
        // runs meanwhile.
        CurrentEventsViewModel calendarData = this.calendarData;
        List<ListItem> filteredEventsValue = null;
        List<ListItem> calendarEventsValue = null;
        boolean eventsLoading = false;
        boolean eventsError = false;
        boolean eventsSuccess = false;
        List<Event> scheduleResultValueEvents = null;
        boolean hasVenueText = false;
        String monthTitleValue = null;

        // 0x3fb is every source bit except the sponsor bit 0x4; when none is set, every view
        // update below is skipped and only the included layouts are flushed.
        if ((dirtyFlags & 0x3fbL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<List<ListItem>> calendarDataFilteredEvents = null;
                    if (calendarData != null) {
                        // read CalendarData.filteredEvents
                        calendarDataFilteredEvents = calendarData.getFilteredEvents();
                    }
                // Registering slot 0 routes later value changes to onFilteredEventsChanged (bit
                // 0x1), so only this block and the nowList update rerun.
                updateLiveDataRegistration(0, calendarDataFilteredEvents);


                if (calendarDataFilteredEvents != null) {
                    // read CalendarData.filteredEvents.getValue()
                    filteredEventsValue = calendarDataFilteredEvents.getValue();
                }
            }
            // Same pattern for the calendar list items in slot 1, which feed eventsList.
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<List<ListItem>> calendarDataCalendarEvents = null;
                    if (calendarData != null) {
                        // read CalendarData.calendarEvents
                        calendarDataCalendarEvents = calendarData.getCalendarListItems();
                    }
                updateLiveDataRegistration(1, calendarDataCalendarEvents);


                if (calendarDataCalendarEvents != null) {
                    // read CalendarData.calendarEvents.getValue()
                    calendarEventsValue = calendarDataCalendarEvents.getValue();
                }
            }
            // 0x378 joins events state with the error, navigation and loading bits, because the
            // loader state below is derived from all four and events state is checked first.
            if ((dirtyFlags & 0x378L) != 0) {
                LiveData<Resource<EventGroups>> calendarDataEventsState = null;
                Resource<EventGroups> eventsStateValue = null;
                ResourceState eventsStatus = null;
                    if (calendarData != null) {
                        // read CalendarData.eventsResult
                        calendarDataEventsState = calendarData.getEvents();
                    }
                updateLiveDataRegistration(4, calendarDataEventsState);


                if (calendarDataEventsState != null) {
                    // read CalendarData.eventsResult.getValue()
                    eventsStateValue = calendarDataEventsState.getValue();
                }
                if (eventsStateValue != null) {
                    // read CalendarData.eventsResult.getValue().status
                    eventsStatus = eventsStateValue.getStatus();
                }
                // read CalendarData.eventsResult.getValue().status == LOADING
                eventsLoading = eventsStatus == ResourceState.LOADING;
                // Bits 0x8000 and 0x4000 live only in the local copy and record the branch taken;
                // 0x4000 means events are not loading, so the error source must be consulted next.
                if ((dirtyFlags & 0x378L) != 0) {
                    if(eventsLoading) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Only an events-state change, a new view model or full invalidation recomputes
                // the calendar contents; error, navigation or loading changes leave them alone.
                if ((dirtyFlags & 0x310L) != 0) {
                    // read CalendarData.eventsResult.getValue().status == ERROR
                    eventsError = eventsStatus == ResourceState.ERROR;
                    // read CalendarData.eventsResult.getValue().status == SUCCESS
                    eventsSuccess = eventsStatus == ResourceState.SUCCESS;

                    EventGroups scheduleResultValueAll = null;
                    if(eventsStateValue != null) {
                        // read CalendarData.eventsResult.getValue().data
                        scheduleResultValueAll = eventsStateValue.getData();
                    }
                    // A null resource or null data leaves scheduleResultValueEvents null, and both
                    // calendar adapters receive that null.
                    if(scheduleResultValueAll != null) {
                        // read CalendarData.eventsResult.getValue().data.events
                        scheduleResultValueEvents = scheduleResultValueAll.getEvents();
                    }
                }
            }
            // hasVenueText is a plain method, not LiveData, so it is re-read only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0 && calendarData != null) {
                // read CalendarData.hasVenueText()
                hasVenueText = calendarData.hasVenueText();
            }

            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<String> calendarDataCalendarTitle = null;

                        if (calendarData != null) {
                            // read CalendarData.calendarTitle
                            calendarDataCalendarTitle = calendarData.getCalendarMonthTitle();
                        }
                    updateLiveDataRegistration(7, calendarDataCalendarTitle);


                    if (calendarDataCalendarTitle != null) {
                        // read CalendarData.calendarTitle.getValue()
                        monthTitleValue = calendarDataCalendarTitle.getValue();
                    }

            }
        }
        // events loading, else error events loading
        boolean eventsOrErrorLoading = false;
        // Reached only when events are not loading; when they are, the error source is neither
        // read nor re-registered in this pass because the result is already true.
        if ((dirtyFlags & 0x4000L) != 0) {
            LiveData<Resource<Unit>> calendarDataErrorEvents = null;
            Resource<Unit> errorEventsValue = null;

                    // read CalendarData.errorEventsResult
                    if (calendarData != null) {
                        calendarDataErrorEvents = calendarData.getErrorEvents();
                    }
                updateLiveDataRegistration(5, calendarDataErrorEvents);


                if (calendarDataErrorEvents != null) {
                    // read CalendarData.errorEventsResult.getValue()
                    errorEventsValue = calendarDataErrorEvents.getValue();
                }

                // read CalendarData.errorEventsResult.getValue().status == LOADING
                eventsOrErrorLoading = ((errorEventsValue != null) ? errorEventsValue.getStatus() : null) == ResourceState.LOADING;
        }
        // eventsOrErrorLoading is true when either source is LOADING, e.g. events SUCCESS with
        // error LOADING gives true through the 0x4000 branch; with no loader bit dirty it is
        // forced false and not read.
        if ((dirtyFlags & 0x378L) != 0) {
            if (eventsLoading) {
                eventsOrErrorLoading = true;
            }
            if ((dirtyFlags & 0x378L) != 0) {
                if (eventsOrErrorLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        } else {
            eventsOrErrorLoading = false;
        }
        // previous check, else navigation events loading
        boolean eventsOrErrorOrNavigationLoading = false;
        // Same short-circuit: navigation events are read only when neither events nor error events
        // are loading (local bit 0x1000).
        if ((dirtyFlags & 0x1000L) != 0) {
            LiveData<Resource<Unit>> calendarDataNavigationEvents = null;
            Resource<Unit> navigationEventsValue = null;

                    // read CalendarData.navigationEventsResult
                    if (calendarData != null) {
                        calendarDataNavigationEvents = calendarData.getNavigationEvents();
                    }
                updateLiveDataRegistration(6, calendarDataNavigationEvents);


                if (calendarDataNavigationEvents != null) {
                    // read CalendarData.navigationEventsResult.getValue()
                    navigationEventsValue = calendarDataNavigationEvents.getValue();
                }

                // read CalendarData.navigationEventsResult.getValue().status == LOADING
                eventsOrErrorOrNavigationLoading = ((navigationEventsValue != null) ? navigationEventsValue.getStatus() : null) == ResourceState.LOADING;
        }
        if ((dirtyFlags & 0x378L) != 0) {
            if (eventsOrErrorLoading) {
                eventsOrErrorOrNavigationLoading = true;
            }
            if ((dirtyFlags & 0x378L) != 0) {
                if (eventsOrErrorOrNavigationLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        } else {
            eventsOrErrorOrNavigationLoading = false;
        }
        // previous check, else loading events loading
        boolean anyLoading = false;
        // The loading source is last in the chain and is read only when the first three are all
        // idle (local bit 0x400).
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData<Resource<Unit>> calendarDataLoadingEvents = null;
            Resource<Unit> loadingEventsValue = null;

                    // read CalendarData.loadingEvents
                    if (calendarData != null) {
                        calendarDataLoadingEvents = calendarData.getLoadingEvents();
                    }
                updateLiveDataRegistration(3, calendarDataLoadingEvents);


                if (calendarDataLoadingEvents != null) {
                    // read CalendarData.loadingEvents.getValue()
                    loadingEventsValue = calendarDataLoadingEvents.getValue();
                }

                // read CalendarData.loadingEvents.getValue().status == LOADING
                anyLoading = ((loadingEventsValue != null) ? loadingEventsValue.getStatus() : null) == ResourceState.LOADING;
        }
        long loaderDirtyFlags = dirtyFlags & 0x378L;
        // anyLoading ends true if any of the four sources reports LOADING. Example: events
        // SUCCESS, error null and navigation LOADING set bit 0x800, skip the loading source and
        // pass true to setLoading.
        if (loaderDirtyFlags != 0) {
            if (eventsOrErrorOrNavigationLoading) {
                anyLoading = true;
            }
        } else {
            anyLoading = false;
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Both calendar widgets get the same event list, and the load_content_failed row's
            // selected state follows ERROR. mboundView1 gets booleanToVisibility(true) only on
            // SUCCESS, so LOADING or a null state passes false.
            GSWBindingAdapters.setCalendarEvents(this.calendarView, scheduleResultValueEvents);
            this.mboundView02.setSelected(eventsError);
            this.mboundView1.setVisibility(GSWBindingAdapters.booleanToVisibility(eventsSuccess));
            GSWBindingAdapters.setGSWCalendarEvents(this.gswCalendar, scheduleResultValueEvents);
        }
        if ((dirtyFlags & 0x380L) != 0) {

                // The sponsor include's label receives the calendar month title.
                this.sponsor.setLabel(monthTitleValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // hasVenueText drives both the sponsor flag and the eventsContainer visibility.
            this.sponsor.setFlag(hasVenueText);
            this.eventsContainer.setVisibility(GSWBindingAdapters.booleanToVisibility(hasVenueText));
        }

        if (loaderDirtyFlags != 0) {
            // The loader is updated only when one of its four sources or the view model changed.
            this.mboundView01.setLoading(anyLoading);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // eventsList shows the calendar list items and nowList the filtered events; each
            // updates only when its own LiveData or the view model changed.
            GSWBindingAdapters.setRecyclerViewData(this.eventsList, calendarEventsValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.nowList, filteredEventsValue);
        }
        // The included bindings run their pending work now, so their views change in the same pass
        // as this one.
        executeBindingsOn(sponsor);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
}
