/*
 * Drives a screen that loads events, showing a loader, an error row, a content section with a
 * RecyclerView, and a footer with an included sponsor header, all from one CurrentEventsViewModel.
 * setListData stores the view model and marks a dirty bit. Each LiveData it exposes is registered
 * under a local field id, and onFieldChange turns a change into another bit. executeBindings takes
 * and clears the bits under a lock and recomputes only the values those bits touch. It then pushes
 * them into the views and included bindings and finally rebinds the three included layouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.EventGroups;
import model.ListItem;
import app.viewmodel.CurrentEventsViewModel;

import com.belravel.nba.warriors.R;

import java.util.List;

import kotlin.Unit;

/**
 * headerContainer, recyclerView and listData, used throughout, are inherited from
 * RecyclerListBinding.
 */
public class ContentLoaderBinding extends RecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the seven binding slots. The root FrameLayout at slot 0 includes
        // loader_screen and load_content_failed as slots 5 and 6, and the LinearLayout at slot 2
        // includes layout_sponsored_by as slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen", "load_content_failed"},
            new int[] {5, 6},
            new int[] {R.layout.loader_screen, R.layout.load_content_failed});
        sIncludes.setIncludes(2, 
            new String[] {"layout_sponsored_by"},
            new int[] {4},
            new int[] {R.layout.layout_sponsored_by});
        // No extra views are looked up by id; every view used here comes from the bindings array.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout container;
    /**
     * These two included bindings are linked with setContainedBinding in the constructor and are
     * invalidated, checked and rebound alongside this binding.
     */
    @Nullable
    private final LoadingBinding loaderScreen;
    @Nullable
    private final SelectableRowBinding loadContentFailed;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.LinearLayout footerLayout;

    /**
     * mapBindings walks the root view and fills a seven-slot array, indexes 0 to 6, which the
     * private constructor unpacks.
     */
    public ContentLoaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the base class's headerContainer and slot 3 its recyclerView. The field
        // count of 7 matches the ids 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7
            , (app.databinding.FlagLabelBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The header is passed up to the base class, so it can only be linked as a contained
        // binding after super returns.
        this.setContainedBinding(this.headerContainer);
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.loaderScreen = (app.databinding.LoadingBinding) bindings[5];
        setContainedBinding(this.loaderScreen);
        this.loadContentFailed = (app.databinding.SelectableRowBinding) bindings[6];
        setContainedBinding(this.loadContentFailed);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag lets the root view map back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 0x100 alone matches every
                // mask in executeBindings and so recomputes all values.
                mDirtyFlags = 0x100L;
        }
        // Each included binding keeps its own dirty state, so each must be invalidated separately.
        headerContainer.invalidateAll();
        loaderScreen.invalidateAll();
        loadContentFailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the three included bindings still has
        // dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerContainer.hasPendingBindings()) {
            return true;
        }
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
        // 53 is the id of the listData variable
        if (53 == variableId) {
            setListData((CurrentEventsViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller learns this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListData(@Nullable CurrentEventsViewModel ListData) {
        this.listData = ListData;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included bindings observe their own LiveData on the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerContainer.setLifecycleOwner(lifecycleOwner);
        loaderScreen.setLifecycleOwner(lifecycleOwner);
        loadContentFailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings. The ids
        // are 0 for getListItemsLiveDataEvents, 1 for getNavigationEvents, 2 for getErrorEvents, 3
        // for getSavedEventsTitle, 5 for getLoadingEvents and 6 for getEvents. Any id outside 0 to
        // 6 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGamesData((MutableLiveData<List<ListItem>>) object, fieldId);
            case 1 :
                return onChangeNavigateEvent((MutableLiveData<Resource<Unit>>) object, fieldId);
            case 2 :
                return onChangeRetryEvent((MutableLiveData<Resource<Unit>>) object, fieldId);
            case 3 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeSponsorBinding((app.databinding.FlagLabelBinding) object, fieldId);
            case 5 :
                return onChangeRefreshEvent((MutableLiveData<Resource<Unit>>) object, fieldId);
            case 6 :
                return onChangeEventData((MutableLiveData<Resource<EventGroups>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its own bit only when fieldId is 0 and returns true so the change triggers
     * a rebind. Any other fieldId returns false and leaves mDirtyFlags alone.
     */
    private boolean onChangeGamesData(MutableLiveData<List<ListItem>> GamesData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigateEvent(MutableLiveData<Resource<Unit>> NavigateEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRetryEvent(MutableLiveData<Resource<Unit>> RetryEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSponsorBinding(app.databinding.FlagLabelBinding FlagLabelBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshEvent(MutableLiveData<Resource<Unit>> RefreshEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventData(MutableLiveData<Resource<EventGroups>> EventData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses the same instance even
        // if setListData runs meanwhile.
        CurrentEventsViewModel listData = this.listData;
        // These defaults stand when listData, a LiveData or its value is null: no items, hidden
        // list, null title and every status flag false.
        List<ListItem> gamesDataValue = null;
        boolean showList = false;
        String titleValue = null;
        boolean eventDataIsLoading = false;
        boolean eventDataIsSuccess = false;
        boolean eventDataIsError = false;

        // 0x1ef covers every source bit except 0x10, so a change reported only for the sponsor
        // binding recomputes nothing in this method.
        if ((dirtyFlags & 0x1efL) != 0) {
            // Items are reread when their LiveData changed (0x1), the view model was replaced
            // (0x80) or everything was invalidated (0x100). Registering field 0 each time moves
            // observation to the current LiveData, or to null.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<List<ListItem>> gamesData = null;
                if (listData != null) {
                    gamesData = listData.getListItemsLiveDataEvents();
                }
                updateLiveDataRegistration(0, gamesData);
                if (gamesData != null) {
                    gamesDataValue = gamesData.getValue();
                }
            }
            if ((dirtyFlags & 0x180L) != 0 && listData != null) {
                // showList stays false when listData is null.
                showList = listData.hasDetails();
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> title = null;
                if (listData != null) {
                    title = listData.getSavedEventsTitle();
                }
                updateLiveDataRegistration(3, title);
                if (title != null) {
                    titleValue = title.getValue();
                }
            }
            // 0x1e6 is the loading chain: the events, navigation, error and loading LiveData plus
            // listData and invalidate-all. Any one of them recomputes the whole chain, because the
            // loader state is an OR of all four sources.
            if ((dirtyFlags & 0x1e6L) != 0) {
                LiveData<Resource<EventGroups>> eventData = null;
                if (listData != null) {
                    eventData = listData.getEvents();
                }
                updateLiveDataRegistration(6, eventData);
                Resource<EventGroups> eventDataValue = null;
                if (eventData != null) {
                    eventDataValue = eventData.getValue();
                }
                if (eventDataValue != null) {
                    eventDataIsLoading = eventDataValue.isLoading();
                }
                // Bit 0x1000 marks the events as loading and 0x800 as not loading; only 0x800 lets
                // the navigation LiveData be read below.
                if ((dirtyFlags & 0x1e6L) != 0) {
                    if (eventDataIsLoading) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Success and error are read only under 0x1c0. A change to just the navigation,
                // error or loading events leaves both false and also skips the views that use
                // them.
                if ((dirtyFlags & 0x1c0L) != 0 && eventDataValue != null) {
                    eventDataIsSuccess = eventDataValue.isSuccess();
                    eventDataIsError = eventDataValue.isError();
                }
            }
        }

        // The following events are only read while no earlier source reports loading.
        boolean navigateLoading = false;
        // navigateLoading becomes that LiveData's isLoading, or false when the view model, the
        // LiveData or its value is null.
        if ((dirtyFlags & 0x800L) != 0) {
            LiveData<Resource<Unit>> navigateEvent = null;
            if (listData != null) {
                navigateEvent = listData.getNavigationEvents();
            }
            updateLiveDataRegistration(1, navigateEvent);
            Resource<Unit> navigateEventValue = null;
            if (navigateEvent != null) {
                navigateEventValue = navigateEvent.getValue();
            }
            if (navigateEventValue != null) {
                navigateLoading = navigateEventValue.isLoading();
            }
        }
        // Folds in the earlier result: loading events count as loading navigation without reading
        // it. 0x4000 or 0x2000 then records the outcome for the next stage.
        if ((dirtyFlags & 0x1e6L) != 0) {
            if (eventDataIsLoading) {
                navigateLoading = true;
            }
            if ((dirtyFlags & 0x1e6L) != 0) {
                if (navigateLoading) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
            // Without any chain bit the loader is not updated, so the value is simply held false.
            navigateLoading = false;
        }

        boolean retryLoading = false;
        // Same step again: the error LiveData, field 2, is read only under 0x2000, and 0x400 or
        // 0x200 passes its OR-ed result on.
        if ((dirtyFlags & 0x2000L) != 0) {
            LiveData<Resource<Unit>> retryEvent = null;
            if (listData != null) {
                retryEvent = listData.getErrorEvents();
            }
            updateLiveDataRegistration(2, retryEvent);
            Resource<Unit> retryEventValue = null;
            if (retryEvent != null) {
                retryEventValue = retryEvent.getValue();
            }
            if (retryEventValue != null) {
                retryLoading = retryEventValue.isLoading();
            }
        }
        if ((dirtyFlags & 0x1e6L) != 0) {
            if (navigateLoading) {
                retryLoading = true;
            }
            if ((dirtyFlags & 0x1e6L) != 0) {
                if (retryLoading) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            retryLoading = false;
        }

        boolean refreshLoading = false;
        // The last step reads the loading LiveData, field 5, only under 0x200. Example: events not
        // loading and navigation loading set 0x800 and then 0x4000. The error and loading LiveData
        // are then skipped, and refreshLoading ends true through the carried flags.
        if ((dirtyFlags & 0x200L) != 0) {
            LiveData<Resource<Unit>> refreshEvent = null;
            if (listData != null) {
                refreshEvent = listData.getLoadingEvents();
            }
            updateLiveDataRegistration(5, refreshEvent);
            Resource<Unit> refreshEventValue = null;
            if (refreshEvent != null) {
                refreshEventValue = refreshEvent.getValue();
            }
            if (refreshEventValue != null) {
                refreshLoading = refreshEventValue.isLoading();
            }
        }
        if ((dirtyFlags & 0x1e6L) != 0) {
            if (retryLoading) {
                refreshLoading = true;
            }
        }
        else {
            refreshLoading = false;
        }

        // The header flag and the footer visibility both follow hasDetails, with
        // booleanToVisibility converting the boolean.
        if ((dirtyFlags & 0x180L) != 0) {
            this.headerContainer.setFlag(showList);
            this.footerLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(showList));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.headerContainer.setLabel(titleValue);
        }
        if ((dirtyFlags & 0x1e6L) != 0) {
            // The loader receives the OR of the four loading sources, short-circuited in the order
            // events, navigation, error, loading.
            this.loaderScreen.setLoading(refreshLoading);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The error row's selected state follows isError, and the content section's visibility
            // follows isSuccess; with a null resource both are false.
            this.loadContentFailed.setSelected(eventDataIsError);
            this.contentLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(eventDataIsSuccess));
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Passes the current item list, which may be null, to setRecyclerViewData.
            GSWBindingAdapters.setRecyclerViewData(this.recyclerView, gamesDataValue);
        }
        // The included bindings are flushed on every pass, even when no bit of this binding was
        // set.
        executeBindingsOn(headerContainer);
        executeBindingsOn(loaderScreen);
        executeBindingsOn(loadContentFailed);
    }
    // bits 0-6: observed fields (see onFieldChange), bit 7: listData, bit 8: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
