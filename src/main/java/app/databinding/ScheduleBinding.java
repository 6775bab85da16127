/*
 * Binds a CurrentEventsViewModel to a schedule screen with a calendar, a list, a sponsor container
 * and three included bindings. setCalendarData stores the model. Each of the four LiveData values
 * the model exposes is registered in its own slot, so a change to one sets a single bit, and
 * executeBindings reruns only the reads and writes that depend on that bit. A pass sets
 * loaderInclude's label and flag, the container and content visibility, the loading and failure
 * includes, the calendar events and the list data, and then flushes all three includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.view.custom.GSWCalendar;
import com.belravel.nba.warriors.R;

import java.util.List;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.Event;
import app.model.EventGroups;
import app.viewmodel.CurrentEventsViewModel;
import model.ListItem;

public class ScheduleBinding extends CalendarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 root frame, 1 content layout, 2 a LinearLayout that holds the sponsor
        // include at 5, 3 calendar and 4 list, with 6 and 7 the loader and failure includes placed
        // under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"loader_screen", "load_content_failed"},
                new int[] {6, 7},
                new int[] {R.layout.loader_screen,
                        R.layout.load_content_failed});
        sIncludes.setIncludes(2,
                new String[] {"layout_sponsored_by"},
                new int[] {5},
                new int[] {R.layout.layout_sponsored_by});
        // No view is looked up by ID alone; every bound view is either tagged or included.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout contentLayout;
    @Nullable
    private final LoadingBinding calendarContainerNew;
    @Nullable
    private final SelectableRowBinding loadContentFailed;
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * Bit 0x1 is the title, 0x2 the sponsor include, 0x4 the load state, 0x8 the upcoming events,
     * 0x10 the list sections, 0x20 a new model and 0x40 a full rebind. Starting at -1 sets all
     * bits until the first pass.
     */
    private long mDirtyFlags = -1L;

    // the constructor
    public ScheduleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, matching onFieldChange: 0 title LiveData, 1 sponsor include, 2 load
        // state, 3 events and 4 sections.
        super(bindingComponent, root, 5
                , (FlagLabelBinding) bindings[5]
                , (LinearLayout) bindings[2]
                , (GSWCalendar) bindings[3]
                , (RecyclerView) bindings[4]
                );
        // Each include is linked to this binding so that its rebind requests go through here.
        setContainedBinding(this.loaderInclude);
        this.container.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.calendarContainerNew = (LoadingBinding) bindings[6];
        setContainedBinding(this.calendarContainerNew);
        this.loadContentFailed = (SelectableRowBinding) bindings[7];
        setContainedBinding(this.loadContentFailed);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.calendarView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates all three includes, so they rewrite their views when they are
                // flushed at the end of executeBindings.
                mDirtyFlags = 0x40L;
        }
        loaderInclude.invalidateAll();
        calendarContainerNew.invalidateAll();
        loadContentFailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include makes this binding pending too.
        if (loaderInclude.hasPendingBindings()) {
            return true;
        }
        if (calendarContainerNew.hasPendingBindings()) {
            return true;
        }
        if (loadContentFailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only ID 53 is this layout's variable; any other ID returns false.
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
        this.mFragmentData = CalendarData;
        synchronized(this) {
            // 0x20 is part of every branch mask, so a new model makes the next pass reread and
            // re-register all four LiveData values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderInclude.setLifecycleOwner(lifecycleOwner);
        calendarContainerNew.setLifecycleOwner(lifecycleOwner);
        loadContentFailed.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onSponsorChanged((FlagLabelBinding) object, fieldId);
            case 2 :
                return onLoadStateChanged((MutableLiveData<Resource<EventGroups>>) object, fieldId);
            case 3 :
                return onItemsChanged((MutableLiveData<List<Event>>) object, fieldId);
            case 4 :
                return onSectionsChanged((MutableLiveData<List<ListItem>>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSponsorChanged(FlagLabelBinding Sponsor, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Only field ID 0 sets 0x2. No mask below tests that bit, so a sponsor change only
                // leads to the flushes at the end.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadStateChanged(MutableLiveData<Resource<EventGroups>> LoadState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onItemsChanged(MutableLiveData<List<Event>> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSectionsChanged(MutableLiveData<List<ListItem>> Sections, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that races the clear sets its bit again and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CurrentEventsViewModel mFragmentData = this.mFragmentData;
        String detailsText = null;
        boolean hasSubtitle = false;
        boolean isLoading = false;
        boolean isError = false;
        boolean isSuccess = false;
        List<Event> upcomingEvents = null;
        List<ListItem> sections = null;
        // 0x7d is every bit except the sponsor bit 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Example: a new title value sets 0x1. 0x1 & 0x61 is nonzero, while 0x60, 0x64, 0x68
            // and 0x70 all give zero, so only the title is reread and only the loader label is
            // written.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<String> detailsTextData = null;
                if (mFragmentData != null) {
                    detailsTextData = mFragmentData.getMyEventsTitle();
                }
                // Registering null, as happens when there is no model, removes any earlier
                // observer in slot 0.
                updateLiveDataRegistration(0, detailsTextData);
                if (detailsTextData != null) {
                    detailsText = detailsTextData.getValue();
                }
            }
            // hasSubtitle is a plain call with no slot, so it is reread only for a new model or a
            // full rebind.
            if ((dirtyFlags & 0x60L) != 0 && mFragmentData != null) {
                hasSubtitle = mFragmentData.hasSubtitle();
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Resource<EventGroups>> loadState = null;
                if (mFragmentData != null) {
                    loadState = mFragmentData.getEvents();
                }
                updateLiveDataRegistration(2, loadState);
                Resource<EventGroups> loadStateValue = null;
                if (loadState != null) {
                    loadStateValue = loadState.getValue();
                }
                ResourceState status = null;
                if (loadStateValue != null) {
                    status = loadStateValue.getStatus();
                }
                // A null status, whether from a missing model, value or status, makes all three
                // false, so the content layout gets the visibility for false.
                isLoading = status == ResourceState.LOADING;
                isError = status == ResourceState.ERROR;
                isSuccess = status == ResourceState.SUCCESS;
            }
            // The two remaining reads follow the same pattern: fetch the LiveData from the model,
            // register it in its slot, then take the current value, which may be null.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<List<Event>> items = null;
                if (mFragmentData != null) {
                    items = mFragmentData.getUpcomingEvents();
                }
                updateLiveDataRegistration(3, items);
                if (items != null) {
                    upcomingEvents = items.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<List<ListItem>> sectionsData = null;
                if (mFragmentData != null) {
                    sectionsData = mFragmentData.getListItemsLiveData();
                }
                updateLiveDataRegistration(4, sectionsData);
                if (sectionsData != null) {
                    sections = sectionsData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.loaderInclude.setLabel(detailsText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The same flag drives both the loader include and the container's visibility.
            this.loaderInclude.setFlag(hasSubtitle);
            this.container.setVisibility(GSWBindingAdapters.booleanToVisibility(hasSubtitle));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // At most one of the three booleans is true, since each compares the same status with
            // a different constant.
            this.calendarContainerNew.setLoading(isLoading);
            this.loadContentFailed.setSelected(isError);
            this.contentLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(isSuccess));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Events and sections are passed on as they are, null included.
            GSWBindingAdapters.setGSWCalendarEvents(this.calendarView, upcomingEvents);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, sections);
        }
        // The three includes are flushed on every pass, whatever the mask, so their own pending
        // changes and the values set above are written.
        ViewDataBinding.executeBindingsOn(loaderInclude);
        ViewDataBinding.executeBindingsOn(calendarContainerNew);
        ViewDataBinding.executeBindingsOn(loadContentFailed);
    }
}
