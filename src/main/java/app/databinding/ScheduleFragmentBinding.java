/*
 * Binds a schedule screen to a calendar view model whose data arrives through LiveData; the screen
 * has two calendars, two event lists, a header label and loading and failed-load layouts. Setting
 * the model or calling invalidateAll marks dirty bits and requests a rebind. Each observed
 * LiveData reports back through onFieldChange, which sets one bit per registration slot.
 * executeBindings takes and clears these bits under the lock and reads only the values the set
 * bits call for. It then registers observers on those values, pushes the results into the views
 * and the three included bindings, and binds those children in turn. Invalidation, pending-work
 * checks and the lifecycle owner are all forwarded to the children, so they stay in step with this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import app.model.Event;
import app.model.EventGroups;
import app.viewmodel.CurrentEventsViewModel;
import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;
import model.ListItem;

import java.util.List;

import kotlin.Unit;

public class ScheduleFragmentBinding extends CalendarScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eighteen binding slots: 0 to 6 are tagged views of this layout, 7 to 9 are the
        // included layouts, and 10 to 17 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Two layouts are included directly under slot 0 and take binding slots 8 and 9. The
        // names, slot numbers and layout ids in the three arrays line up by position.
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen", "load_content_failed"},
            new int[] {8, 9},
            new int[] {R.layout.loader_screen, R.layout.load_content_failed});
        // The third included layout sits inside the view in slot 2 and takes slot 7, the
        // FlagLabelBinding passed to the superclass constructor.
        sIncludes.setIncludes(2, 
            new String[] {"layout_sponsored_by"},
            new int[] {7},
            new int[] {R.layout.layout_sponsored_by});
        // Views without a binding tag are located by id and placed in slots 10 to 17, from which
        // they are passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendarLayout, 10);
        sViewsWithIds.put(R.id.calendarBottomShadow, 11);
        sViewsWithIds.put(R.id.noEventsInMonthLayout, 12);
        sViewsWithIds.put(R.id.textViewRowScheduledFutureDate, 13);
        sViewsWithIds.put(R.id.viewDaltaFenEvents, 14);
        sViewsWithIds.put(R.id.bg, 15);
        sViewsWithIds.put(R.id.watchFrameLayout, 16);
        sViewsWithIds.put(R.id.watchControl, 17);
    }
    /**
     * Bits 0x1 to 0x80 match local field slots 0 to 7 and are set by the onChange handlers. 0x100
     * marks a new calendarData, and 0x200 marks a full invalidation. Bits 0x400 to 0x8000 are only
     * ever set on the local copy inside executeBindings. The field starts at -1 until
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    @Nullable
    private final app.databinding.LoadingBinding sponsoredBinding;
    @Nullable
    private final app.databinding.SelectableRowBinding loadFailedBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public ScheduleFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ScheduleFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observable slots, 0 to 7, matching the cases in onFieldChange and the ids passed
        // to updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.daltafen.ui.view.custom.CalendarView) bindings[3]
            , (app.databinding.FlagLabelBinding) bindings[7]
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
        // The binding tags were only needed for mapBindings to locate these views, so they are
        // cleared.
        this.calendarView.setTag(null);
        // Makes this binding the child's container, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.sponsor);
        this.eventsContainer.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.sponsoredBinding = (app.databinding.LoadingBinding) bindings[8];
        setContainedBinding(this.sponsoredBinding);
        this.loadFailedBinding = (app.databinding.SelectableRowBinding) bindings[9];
        setContainedBinding(this.loadFailedBinding);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.gswCalendar.setTag(null);
        this.eventsList.setTag(null);
        this.nowList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 replaces any earlier bits. That loses nothing, because every
                // view-updating mask in executeBindings contains 0x200.
                mDirtyFlags = 0x200L;
        }
        // The three children are invalidated too, so the executeBindingsOn calls at the end of the
        // next pass redraw them fully.
        sponsor.invalidateAll();
        sponsoredBinding.invalidateAll();
        loadFailedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts, even when this binding's own flags are clear.
        if (sponsor.hasPendingBindings()) {
            return true;
        }
        if (sponsoredBinding.hasPendingBindings()) {
            return true;
        }
        if (loadFailedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the id for calendarData, the same id setCalendarData passes to
        // notifyPropertyChanged. Any other id returns false.
        if (53 == variableId) {
            setCalendarData((app.viewmodel.CurrentEventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalendarData(@Nullable app.viewmodel.CurrentEventsViewModel CalendarData) {
        // Only the reference is stored here. Its LiveData are read and observed on the next
        // executeBindings, where bit 0x100 matches every model-dependent mask.
        this.calendarData = CalendarData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the children observe their LiveData under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        sponsor.setLifecycleOwner(lifecycleOwner);
        sponsoredBinding.setLifecycleOwner(lifecycleOwner);
        loadFailedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Go by slot, not by handler name. Slot 0 is filteredEvents, 1 is calendarListItems, 3 is
        // loadingEvents, 4 is events, 5 is errorEvents, 6 is navigationEvents and 7 is
        // calendarMonthTitle. A true return makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEvents((androidx.lifecycle.MediatorLiveData<java.util.List<model.ListItem>>) object, fieldId);
            case 1 :
                return onChangeSchedule((androidx.lifecycle.MutableLiveData<java.util.List<model.ListItem>>) object, fieldId);
            case 2 :
                return onChangeSponsor((app.databinding.FlagLabelBinding) object, fieldId);
            case 3 :
                return onChangeDateState((androidx.lifecycle.MutableLiveData<app.data2.Resource<kotlin.Unit>>) object, fieldId);
            case 4 :
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData<app.data2.Resource<app.model.EventGroups>>) object, fieldId);
            case 5 :
                return onChangeMonthState((androidx.lifecycle.MutableLiveData<app.data2.Resource<kotlin.Unit>>) object, fieldId);
            case 6 :
                return onChangeRetryState((androidx.lifecycle.MutableLiveData<app.data2.Resource<kotlin.Unit>>) object, fieldId);
            case 7 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x4 is in none of the masks in executeBindings. A sponsor change only requests a rebind,
     * and executeBindingsOn(sponsor) does the work.
     */
    private boolean onChangeSponsor(app.databinding.FlagLabelBinding Sponsor, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the bit. Any other property id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<app.data2.Resource<app.model.EventGroups>> LoadingState, int fieldId) {
        // Slot 4 holds the events Resource. Bit 0x10 is in masks 0x378 and 0x310, so a change
        // recomputes both the loading flag and the calendar, error and success views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvents(androidx.lifecycle.MediatorLiveData<java.util.List<model.ListItem>> Events, int fieldId) {
        // Bit 0x1 is only in mask 0x301, so a change rebinds nowList alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSchedule(androidx.lifecycle.MutableLiveData<java.util.List<model.ListItem>> Schedule, int fieldId) {
        // Bit 0x2 is only in mask 0x302, so a change rebinds eventsList alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRetryState(androidx.lifecycle.MutableLiveData<app.data2.Resource<kotlin.Unit>> RetryState, int fieldId) {
        // Slot 6 holds navigationEvents. Bit 0x40 is in 0x378, so the whole loading chain is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateState(androidx.lifecycle.MutableLiveData<app.data2.Resource<kotlin.Unit>> DateState, int fieldId) {
        // Slot 3 holds loadingEvents. Bit 0x8 is in 0x378, so the loading chain is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthState(androidx.lifecycle.MutableLiveData<app.data2.Resource<kotlin.Unit>> MonthState, int fieldId) {
        // Slot 5 holds errorEvents. Bit 0x20 is in 0x378, so the loading chain is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        // Slot 7 holds the month title. Bit 0x80 is only in 0x380, which sets the sponsor label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps any bit set by another thread during
        // this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setCalendarData during this pass cannot swap models halfway. A null
        // model makes every LiveData below null.
        CurrentEventsViewModel calendarData = this.calendarData;
        LiveData<List<ListItem>> calendarDataFilteredEvents1 = null;
        List<ListItem> calendarDataFilteredEvents = null;
        LiveData<List<ListItem>> calendarDataEvents1 = null;
        List<ListItem> calendarDataEvents = null;
        LiveData<Resource<EventGroups>> calendarDataEventsState = null;
        Resource<EventGroups> calendarDataEventsStateValue = null;
        ResourceState calendarDataEventsStatus = null;
        boolean calendarDataEventsLoading = false;
        boolean calendarDataEventsError = false;
        boolean calendarDataEventsSuccess = false;
        EventGroups calendarDataEventsData = null;
        List<Event> calendarDataEventsDataEvents = null;
        boolean calendarDataLoadingEventsVenueText = false;
        LiveData<String> calendarDataTitle1 = null;
        String calendarDataTitle = null;
        LiveData<Resource<Unit>> calendarDataErrorEvents1 = null;
        Resource<Unit> calendarDataErrorEvents = null;
        boolean calendarDataErrorEventsLoading = false;
        LiveData<Resource<Unit>> calendarDataNavigationEvents1 = null;
        Resource<Unit> calendarDataNavigationEvents = null;
        boolean calendarDataNavigationEventsLoading = false;
        LiveData<Resource<Unit>> calendarDataLoadingEvents1 = null;
        Resource<Unit> calendarDataLoadingEventsValue = null;
        boolean calendarDataLoadingEvents = false;

        // Collects every value read straight from the model. Each inner mask is the bit of its own
        // LiveData plus 0x100 and 0x200.
        if ((dirtyFlags & 0x3fbL) != 0) {
                if ((dirtyFlags & 0x301L) != 0) {

                        // read calendarData.filteredEvents
                        calendarDataFilteredEvents1 = (calendarData != null) ? calendarData.getFilteredEvents() : null;
                    // A null LiveData drops any earlier observer in slot 0. Otherwise it is
                    // observed, and a later value change comes back through onFieldChange case 0.
                    updateLiveDataRegistration(0, calendarDataFilteredEvents1);


                    // A LiveData that has never been given a value returns null here, and that
                    // null is passed on to the adapter.
                    if (calendarDataFilteredEvents1 != null) {
                        // read calendarData.filteredEvents.value
                        calendarDataFilteredEvents = calendarDataFilteredEvents1.getValue();
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        // read calendarData.calendarEvents
                        calendarDataEvents1 = (calendarData != null) ? calendarData.getCalendarListItems() : null;
                    updateLiveDataRegistration(1, calendarDataEvents1);


                    if (calendarDataEvents1 != null) {
                        // read calendarData.calendarEvents.value
                        calendarDataEvents = calendarDataEvents1.getValue();
                    }
                }
                // The mask covers events and the other three Resource slots, because all four feed
                // the combined loading flag. The events status must be re-read whenever any of
                // them changes.
                if ((dirtyFlags & 0x378L) != 0) {

                        // read calendarData.eventsState
                        calendarDataEventsState = (calendarData != null) ? calendarData.getEvents() : null;
                    updateLiveDataRegistration(4, calendarDataEventsState);


                    if (calendarDataEventsState != null) {
                        // read calendarData.eventsState.value
                        calendarDataEventsStateValue = calendarDataEventsState.getValue();
                    }

                    // read calendarData.eventsState.value.status
                    calendarDataEventsStatus = (calendarDataEventsStateValue != null) ? calendarDataEventsStateValue.getStatus() : null;

                    // read calendarData.eventsState.value.status == ResourceState.LOADING
                    calendarDataEventsLoading = calendarDataEventsStatus == ResourceState.LOADING;
                    // This repeats the outer test, so it always holds. It records in the local
                    // copy whether events is LOADING (0x8000) or not (0x4000); 0x4000 alone
                    // decides below whether errorEvents is read.
                    if((dirtyFlags & 0x378L) != 0) {
                        if(calendarDataEventsLoading) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // Only the events slot, a new model or a full pass reach these reads. A change
                    // in the other three Resource slots leaves the calendars, error and success
                    // views untouched.
                    if ((dirtyFlags & 0x310L) != 0) {

                            // read calendarData.eventsState.value.status == ResourceState.ERROR
                            calendarDataEventsError = calendarDataEventsStatus == ResourceState.ERROR;

                            // read calendarData.eventsState.value.status == ResourceState.SUCCESS
                            calendarDataEventsSuccess = calendarDataEventsStatus == ResourceState.SUCCESS;

                            // read calendarData.eventsState.value.data
                            calendarDataEventsData = (calendarDataEventsStateValue != null) ? calendarDataEventsStateValue.getData() : null;

                            // read calendarData.eventsState.value.data.events
                            calendarDataEventsDataEvents = (calendarDataEventsData != null) ? calendarDataEventsData.getEvents() : null;
                    }
                }
                // hasVenueText is a plain call, not LiveData, so it is re-read only when the model
                // is set or everything is invalidated.
                if ((dirtyFlags & 0x300L) != 0) {

                        // read calendarData.hasVenueText()
                        calendarDataLoadingEventsVenueText = (calendarData != null) ? calendarData.hasVenueText() : false;
                }
                if ((dirtyFlags & 0x380L) != 0) {

                        // read calendarData.title
                        calendarDataTitle1 = (calendarData != null) ? calendarData.getCalendarMonthTitle() : null;
                    updateLiveDataRegistration(7, calendarDataTitle1);


                    if (calendarDataTitle1 != null) {
                        // read calendarData.title.value
                        calendarDataTitle = calendarDataTitle1.getValue();
                    }
                }
        }
        // Reached only when events is not LOADING. Otherwise errorEvents is neither read nor
        // re-registered, because the combined flag is already true.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read calendarData.errorEvents
                calendarDataErrorEvents1 = (calendarData != null) ? calendarData.getErrorEvents() : null;
            updateLiveDataRegistration(5, calendarDataErrorEvents1);


            if (calendarDataErrorEvents1 != null) {
                // read calendarData.errorEvents.value
                calendarDataErrorEvents = calendarDataErrorEvents1.getValue();
            }

            // read (calendarData.errorEvents.value.status) == (ResourceState.LOADING)
            calendarDataErrorEventsLoading = ((calendarDataErrorEvents != null) ? calendarDataErrorEvents.getStatus() : null) == ResourceState.LOADING;
        }
        // Loading so far means events LOADING or errorEvents LOADING. 0x2000 and 0x1000 record the
        // result, and only 0x1000 lets navigationEvents be read. Outside mask 0x378 the flag is
        // reset to false, since nothing uses it there.
        if ((dirtyFlags & 0x378L) != 0) {

                // read (calendarData.eventsState.value.status == ResourceState.LOADING) || (calendarData.errorEvents.value.status == ResourceState.LOADING)
                if (calendarDataEventsLoading) {
                    calendarDataErrorEventsLoading = true;
                }
                if((dirtyFlags & 0x378L) != 0) {
                    if(calendarDataErrorEventsLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        else {
            calendarDataErrorEventsLoading = false;
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                // read calendarData.navigationEvents
                calendarDataNavigationEvents1 = (calendarData != null) ? calendarData.getNavigationEvents() : null;
            updateLiveDataRegistration(6, calendarDataNavigationEvents1);


            if (calendarDataNavigationEvents1 != null) {
                // read calendarData.navigationEvents.value
                calendarDataNavigationEvents = calendarDataNavigationEvents1.getValue();
            }

            // read (calendarData.navigationEvents.value.status) == (ResourceState.LOADING)
            calendarDataNavigationEventsLoading = ((calendarDataNavigationEvents != null) ? calendarDataNavigationEvents.getStatus() : null) == ResourceState.LOADING;
        }
        // Example: events is SUCCESS, errorEvents is ERROR, navigationEvents has no value and
        // loadingEvents is LOADING. That gives 0x4000; errorEvents yields false and 0x1000; the
        // null status of navigationEvents yields false and 0x400; loadingEvents yields true, so
        // setLoading(true). With events LOADING instead, true is carried through every step and
        // all three reads are skipped.
        if ((dirtyFlags & 0x378L) != 0) {

                // read ((calendarData.eventsState.value.status == ResourceState.LOADING) || (calendarData.errorEvents.value.status == ResourceState.LOADING)) || (calendarData.navigationEvents.value.status == ResourceState.LOADING)
                if (calendarDataErrorEventsLoading) {
                    calendarDataNavigationEventsLoading = true;
                }
                if((dirtyFlags & 0x378L) != 0) {
                    if(calendarDataNavigationEventsLoading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        else {
            calendarDataNavigationEventsLoading = false;
        }
        // Last link of the chain. It is read only when none of the three earlier Resources is
        // LOADING.
        if ((dirtyFlags & 0x400L) != 0) {

                // read calendarData.loadingEvents
                calendarDataLoadingEvents1 = (calendarData != null) ? calendarData.getLoadingEvents() : null;
            updateLiveDataRegistration(3, calendarDataLoadingEvents1);


            if (calendarDataLoadingEvents1 != null) {
                // read calendarData.loadingEvents.value
                calendarDataLoadingEventsValue = calendarDataLoadingEvents1.getValue();
            }

            // read (calendarData.loadingEvents.value.status) == (ResourceState.LOADING)
            calendarDataLoadingEvents = ((calendarDataLoadingEventsValue != null) ? calendarDataLoadingEventsValue.getStatus() : null) == ResourceState.LOADING;
        }
        if ((dirtyFlags & 0x378L) != 0) {

                // read (((calendarData.eventsState.value.status == ResourceState.LOADING) || (calendarData.errorEvents.value.status == ResourceState.LOADING)) || (calendarData.navigationEvents.value.status == ResourceState.LOADING)) || (calendarData.loadingEvents.value.status == ResourceState.LOADING)
                if (calendarDataNavigationEventsLoading) {
                    calendarDataLoadingEvents = true;
                }
        }
        else {
            calendarDataLoadingEvents = false;
        }

        // A null status, from no model or no value yet, makes both error and success false. The
        // adapter then decides the root's visibility from false.
        if ((dirtyFlags & 0x310L) != 0) {
            GSWBindingAdapters.setCalendarEvents(this.calendarView, calendarDataEventsDataEvents);
            this.loadFailedBinding.setSelected(calendarDataEventsError);
            this.constraintRoot.setVisibility(GSWBindingAdapters.booleanToVisibility(calendarDataEventsSuccess));
            GSWBindingAdapters.setGSWCalendarEvents(this.gswCalendar, calendarDataEventsDataEvents);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The month title becomes the sponsor label. The title is null while its LiveData has
            // no value.
            this.sponsor.setLabel(calendarDataTitle);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The same hasVenueText result drives both the sponsor flag and the visibility of the
            // container holding that included layout.
            this.sponsor.setFlag(calendarDataLoadingEventsVenueText);
            this.eventsContainer.setVisibility(GSWBindingAdapters.booleanToVisibility(calendarDataLoadingEventsVenueText));
        }
        if ((dirtyFlags & 0x378L) != 0) {
            // The OR of all four LOADING checks computed above.
            this.sponsoredBinding.setLoading(calendarDataLoadingEvents);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.eventsList, calendarDataEvents);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.nowList, calendarDataFilteredEvents);
        }
        // These run after the setters above, so the children apply the label, flag, loading and
        // selected values in this same pass.
        executeBindingsOn(sponsor);
        executeBindingsOn(sponsoredBinding);
        executeBindingsOn(loadFailedBinding);
    }
}
