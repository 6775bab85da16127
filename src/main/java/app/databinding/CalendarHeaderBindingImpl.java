/*
 * Binds a calendar layout to a CalendarEventsViewModel. Five LiveData values from the view model
 * feed a list, a loading overlay with an included loader layout, and an included failure row.
 * Setting the view model, or a change in any observed LiveData, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later snapshots those bits, re-reads only the LiveData they
 * cover and pushes the results into the views and the two included bindings. Loading is the OR of
 * four LiveData statuses checked in a fixed order, while the failure row follows the events state
 * alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.view.custom.GSWCalendarHeader;
import com.belravel.nba.warriors.R;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.EventGroups;
import model.ListItem;
import app.viewmodel.CalendarEventsViewModel;

import java.util.List;

import kotlin.Unit;

public class CalendarHeaderBindingImpl extends CalendarHeaderBinding {

    /**
     * Nine binding slots in all; root slot 0 includes two layouts, whose bindings land in slots 5
     * and 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);

    /**
     * Maps views found by id to slots 4, 7 and 8; slots 1 to 3 are the tagged views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        INCLUDES.setIncludes(0, new String[] {"loader_screen", "load_content_failed"}, new int[] {5, 6}, new int[] {R.layout.loader_screen, R.layout.load_content_failed});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeToolbarPager, 4);
        sViewsWithIds.put(R.id.calendarHeader, 7);
        sViewsWithIds.put(R.id.calendarBottomShadow, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits 0x1 to 0x10 mark LiveData slots 0 to 4 (refresh, previous month, list items, next
     * month, events state), 0x20 marks the view model and 0x40 a full invalidate. The field starts
     * as all ones, and the constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private final LoadingBinding loaderScreen;
    @Nullable
    private final SelectableRowBinding loadContentFailed;
    @NonNull
    private final View loadingOverlay;

    /**
     * Collects the nine slots from the inflated root and hands the array to the private
     * constructor.
     */
    public CalendarHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, sViewsWithIds));
    }

    private CalendarHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes, matching local field ids 0
        // to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (View) bindings[8]
            , (GSWCalendarHeader) bindings[7]
            , (RecyclerView) bindings[2]
            , (View) bindings[4]
            , (LinearLayout) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderScreen = (LoadingBinding) bindings[5];
        // Links the included binding to this one as its container binding.
        setContainedBinding(this.loaderScreen);
        this.loadContentFailed = (SelectableRowBinding) bindings[6];
        setContainedBinding(this.loadContentFailed);
        this.loadingOverlay = (View) bindings[3];
        this.loadingOverlay.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view shows view model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 falls inside every mask that executeBindings tests (0x7f, 0x64, 0x7b, 0x70), so
            // the next pass recomputes every value.
            mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated as well, so their own pending work reruns.
        this.loaderScreen.invalidateAll();
        this.loadContentFailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (loaderScreen.hasPendingBindings()) {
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
        // 53 is the view model's variable id, the same one passed to notifyPropertyChanged; any
        // other id is rejected with false.
        if (53 == variableId) {
            setViewModel((CalendarEventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CalendarEventsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new or null view model makes the next pass re-read all
            // five LiveData and move each registration to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same owner, so their LiveData-driven bindings observe on
        // the same lifecycle.
        loaderScreen.setLifecycleOwner(lifecycleOwner);
        loadContentFailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration; each
        // handler sets the dirty bit for its slot.
        switch (localFieldId) {
            case 0 :
                return onPrimaryResultChanged((androidx.lifecycle.MutableLiveData<Resource<Unit>>) object, fieldId);
            case 1 :
                return onSecondaryResultChanged((androidx.lifecycle.MutableLiveData<Resource<Unit>>) object, fieldId);
            case 2 :
                return onEventsChanged((androidx.lifecycle.MediatorLiveData<List<ListItem>>) object, fieldId);
            case 3 :
                return onSelectionChanged((androidx.lifecycle.MutableLiveData<Resource<Unit>>) object, fieldId);
            case 4 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData<Resource<EventGroups>>) object, fieldId);
        }
        return false;
    }

    private boolean onPrimaryResultChanged(androidx.lifecycle.MutableLiveData<Resource<Unit>> ViewModelPrimaryResult, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryResultChanged(androidx.lifecycle.MutableLiveData<Resource<Unit>> ViewModelSecondaryResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEventsChanged(androidx.lifecycle.MediatorLiveData<List<ListItem>> ViewModelListItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectionChanged(androidx.lifecycle.MutableLiveData<Resource<Unit>> ViewModelSelectionSignal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(androidx.lifecycle.MutableLiveData<Resource<EventGroups>> ViewModelEventsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarEventsViewModel viewModel = this.viewModel;
        boolean loading = false;
        List viewModelListItems;
        boolean eventsLoading;
        boolean eventsError;
        // 0x7f covers all of this binding's own bits; when none is set, every computed value stays
        // false or null.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x64 covers list items, the view model and invalidate; the list is re-read only for
            // these.
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData listItemsData = viewModel != null ? viewModel.getListItems() : null;
                updateLiveDataRegistration(2, listItemsData);
                viewModelListItems = listItemsData != null ? (List) listItemsData.getValue() : null;
            } else {
                viewModelListItems = null;
            }
            // 0x7b is every bit except list items; the loading chain and the error flag depend on
            // these.
            if ((dirtyFlags & 0x7bL) != 0) {
                LiveData eventsStateData = viewModel != null ? viewModel.getEventsState() : null;
                updateLiveDataRegistration(4, eventsStateData);
                Resource eventsState = eventsStateData != null ? (Resource) eventsStateData.getValue() : null;
                ResourceState eventsStatus = eventsState != null ? eventsState.getStatus() : null;
                eventsLoading = eventsStatus == ResourceState.LOADING;
                // Bits from 0x80 upward exist only in this local copy and choose the branches
                // below. 0x1000 means the events state is loading, and 0x800 means it is not, so
                // the refresh signal must be read.
                dirtyFlags = eventsLoading ? (dirtyFlags | 0x1000L) : (dirtyFlags | 0x800L);
                // The error value follows the events state only, and only when its slot, the view
                // model or an invalidate is dirty; a month-signal change alone leaves it false and
                // unapplied.
                eventsError = (dirtyFlags & 0x70L) != 0 && eventsStatus == ResourceState.ERROR;
            } else {
                eventsError = false;
                eventsLoading = false;
            }
        } else {
            eventsError = false;
            eventsLoading = false;
            viewModelListItems = null;
        }

        // Each further signal is only read while none of the earlier ones is loading.
        boolean refreshLoading;
        // Example: when events are LOADING, 0x1000 is set and 0x800 is not, so refresh is skipped
        // and forced true below. The two month signals are then skipped the same way, giving
        // loading true without reading or re-registering them on this pass.
        if ((dirtyFlags & 0x800L) != 0) {
            LiveData refreshData = viewModel != null ? viewModel.getRefreshSignal() : null;
            updateLiveDataRegistration(0, refreshData);
            Resource refresh = refreshData != null ? (Resource) refreshData.getValue() : null;
            refreshLoading = (refresh != null ? refresh.getStatus() : null) == ResourceState.LOADING;
        } else {
            refreshLoading = false;
        }
        if ((dirtyFlags & 0x7bL) != 0) {
            if (eventsLoading) {
                refreshLoading = true;
            }
            // 0x400 records that events or refresh is loading; 0x200 lets the previous-month
            // signal be read.
            dirtyFlags = refreshLoading ? (dirtyFlags | 0x400L) : (dirtyFlags | 0x200L);
        } else {
            refreshLoading = false;
        }

        boolean previousMonthLoading;
        if ((dirtyFlags & 0x200L) != 0) {
            LiveData previousMonthData = viewModel != null ? viewModel.getPreviousMonthSignal() : null;
            updateLiveDataRegistration(1, previousMonthData);
            Resource previousMonth = previousMonthData != null ? (Resource) previousMonthData.getValue() : null;
            previousMonthLoading = (previousMonth != null ? previousMonth.getStatus() : null) == ResourceState.LOADING;
        } else {
            previousMonthLoading = false;
        }
        if ((dirtyFlags & 0x7bL) != 0) {
            if (refreshLoading) {
                previousMonthLoading = true;
            }
            // 0x100 records that an earlier signal is loading; 0x80 lets the next-month signal be
            // read.
            dirtyFlags = previousMonthLoading ? (dirtyFlags | 0x100L) : (dirtyFlags | 0x80L);
        } else {
            previousMonthLoading = false;
        }

        boolean nextMonthLoading;
        if ((dirtyFlags & 0x80L) != 0) {
            LiveData nextMonthData = viewModel != null ? viewModel.getNextMonthSignal() : null;
            updateLiveDataRegistration(3, nextMonthData);
            Resource nextMonth = nextMonthData != null ? (Resource) nextMonthData.getValue() : null;
            nextMonthLoading = (nextMonth != null ? nextMonth.getStatus() : null) == ResourceState.LOADING;
        } else {
            nextMonthLoading = false;
        }

        long loadingFlags = dirtyFlags & 0x7bL;
        if (loadingFlags != 0) {
            // Each stage carries the earlier ones forward, so loading is true if any of the four
            // statuses is LOADING. It is false when none is loading or when there is no view
            // model.
            loading = previousMonthLoading ? true : nextMonthLoading;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A null view model or an unset LiveData passes null to the adapter.
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, viewModelListItems);
        }
        if (loadingFlags != 0) {
            this.loaderScreen.setLoading(loading);
            // The loader's variable and the overlay always get the same value within one pass.
            this.loadingOverlay.setVisibility(GSWBindingAdapters.booleanToVisibility(loading));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.loadContentFailed.setSelected(eventsError);
        }
        // Runs the included bindings after their variables were set above, so they show this
        // pass's values.
        executeBindingsOn(loaderScreen);
        executeBindingsOn(loadContentFailed);
    }
}
