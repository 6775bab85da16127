/*
 * Binds a payment-cards view model to a pager section with two card lists and an included loader
 * screen. The model exposes three LiveData sources, registered as local fields 0, 1 and 2, and
 * each change sets its own dirty bit; setHeaderItem and invalidateAll set 0x10 and 0x20, which
 * reach every binding. executeBindings puts the gswCards list in the lower list with its subtitle
 * and the foodbev list in the upper list with its title. It drives the loader from a chain of
 * loading checks that stops reading sources once one is loading. Lifecycle owner, invalidation and
 * pending checks are forwarded to the included loader binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import java.util.List;

import kotlin.Unit;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.menu.CardViewModel;
import app.ui.inject.CardSelectListener;
import app.viewmodel.PaymentCardsViewModel;

public class PagerSectionBinding extends RecyclerPairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 6 holds the included loader_screen layout, attached under the root in
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"loader_screen"},
                new int[] {6},
                new int[] {R.layout.loader_screen});
        sViewsWithIds = new SparseIntArray();
        // The toolbar view in slot 5 is found by id; slots 0 to 4 are found through binding tags.
        sViewsWithIds.put(R.id.includeToolbarPager, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @Nullable
    private final LoadingBinding loaderBinding;
    // list of changed fields
    private long dirtyFlags = -1;

    public PagerSectionBinding(@Nullable final DataBindingComponent bindingComponent,
                               @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private PagerSectionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Three local fields are reserved, matching the three LiveData sources handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (View) bindings[5]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderBinding = (LoadingBinding) bindings[6];
        // Registers the loader as a child binding of this one.
        setContainedBinding(this.loaderBinding);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.topList.setTag(null);
        this.bottomList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 alone is enough, because every input mask in executeBindings (0x37, 0x31,
            // 0x34) includes it, so all views and registrations are refreshed.
            dirtyFlags = 0x20L;
        }
        // The included loader keeps its own dirty state, so it is invalidated too.
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loader counts as pending here, even when this binding's own bits are
        // clear.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 sets the listener and id 53 the view model; any other id returns false.
        if (21 == variableId) {
            setListItem((CardSelectListener) variable);
        }
        else if (53 == variableId) {
            setHeaderItem((PaymentCardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderItem(@Nullable PaymentCardsViewModel headerItem) {
        this.headerItem = headerItem;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new model re-reads and re-registers all three
            // LiveData sources.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setListItem(@Nullable CardSelectListener listItem) {
        // Only stores the listener: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.listItem = listItem;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included loader shares this binding's lifecycle owner.
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration indices in executeBindings: 0 for gswCards, 1 for
        // the delete-card result, 2 for foodbevCards.
        switch (localFieldId) {
            case 0 :
                return onContentChanged((MutableLiveData<Resource<List<CardViewModel>>>) object, fieldId);
            case 1 :
                return onEventChanged((MutableLiveData<Resource<Unit>>) object, fieldId);
            case 2 :
                return onListChanged((MutableLiveData<Resource<List<CardViewModel>>>) object, fieldId);
        }
        return false;
    }
    private boolean onContentChanged(MutableLiveData<Resource<List<CardViewModel>>> LiveData, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the binding dirty; bit 0x1 makes the lower
        // list and its subtitle rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEventChanged(MutableLiveData<Resource<Unit>> LiveData, int fieldId) {
        // Bit 0x2 enters only through mask 0x37, so a delete-card result change re-runs the loader
        // checks without rewriting either list's views.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(MutableLiveData<Resource<List<CardViewModel>>> LiveData, int fieldId) {
        // Bit 0x4 drives the upper list and its title through mask 0x34.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a concurrent change for the
            // following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentCardsViewModel headerItem = this.headerItem;
        boolean eventListShow;
        boolean eventListLoading;
        LiveData<Resource<List<CardViewModel>>> foodbevList;
        Resource<List<CardViewModel>> foodbevListStatus;
        List<CardViewModel> eventListList;
        List<CardViewModel> foodbevListList;
        boolean foodbevListShow;
        // Mask 0x37 covers every input bit; when none is set, all derived values fall back to
        // empty defaults and only the child loader binding is executed.
        if ((dirtyFlags & 0x37L) != 0) {

                // read model.eventList
                LiveData<Resource<List<CardViewModel>>> eventList = headerItem != null ? headerItem.getGswCards() : null;
                // Registering on each pass moves the observer to the current model's LiveData, or
                // drops it when the model or source is null.
                updateLiveDataRegistration(0, eventList);

                Resource<List<CardViewModel>> eventListStatus = null;
                if (eventList != null) {
                    // read model.eventList.value
                    eventListStatus = eventList.getValue();
                }

            // Mask 0x31: only a gswCards change, a new model or a full invalidate rebuilds the
            // lower list data.
            if ((dirtyFlags & 0x31L) != 0) {
                eventListList = null;
                if (eventListStatus != null) {
                    // read model.eventList.value.data
                    eventListList = eventListStatus.getData();
                }
                // read model.eventList.value.data.size() > 0
                eventListShow = (eventListList != null ? eventListList.size() : 0) > 0;
            } else {
                // These defaults are never applied to views, because the view writes below use the
                // same 0x31 mask.
                eventListShow = false;
                eventListList = null;
            }

            // read model.eventList.value.status
            ResourceState eventListStatusStatus = null;
            if (eventListStatus != null) {
                eventListStatusStatus = eventListStatus.getStatus();
            }
            // A null resource or a null status counts as not loading.
            eventListLoading = eventListStatusStatus == ResourceState.LOADING;
            if (eventListLoading) {
                // The flags record the result: 0x100 means gswCards is not loading, which is the
                // only case where the foodbev status is checked next.
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                // read model.foodbevList
                foodbevList = headerItem != null ? headerItem.getFoodbevCards() : null;
                updateLiveDataRegistration(2, foodbevList);

                foodbevListStatus = null;
                if (foodbevList != null) {
                    // read model.foodbevList.getValue()
                    foodbevListStatus = foodbevList.getValue();
                }
                foodbevListList = null;
                if (foodbevListStatus != null) {
                    // read model.foodbevList.getValue().getData()
                    foodbevListList = foodbevListStatus.getData();
                }
                // read model.foodbevList.getValue().data.size() > 0
                foodbevListShow = (foodbevListList != null ? foodbevListList.size() : 0) > 0;
            } else {
                foodbevList = null;
                foodbevListStatus = null;
                foodbevListList = null;
                foodbevListShow = false;
            }
        } else {
            eventListLoading = false;
            foodbevList = null;
            foodbevListStatus = null;
            foodbevListList = null;
            foodbevListShow = false;
            eventListShow = false;
            eventListList = null;
        }
        // the food and beverage state is only read while the event list is not loading
        boolean foodbevListLoading = false;
        // Reached only when gswCards is not loading; foodbevCards is read and registered again
        // here because the 0x34 branch may have been skipped, for example when only bit 0x1 or 0x2
        // was set.
        if ((dirtyFlags & 0x100L) != 0) {
            if (headerItem != null) {
                foodbevList = headerItem.getFoodbevCards();
            }
            updateLiveDataRegistration(2, foodbevList);
            if (foodbevList != null) {
                foodbevListStatus = foodbevList.getValue();
            }
            // A null resource or a null status counts as not loading.
            foodbevListLoading = (foodbevListStatus != null ? foodbevListStatus.getStatus() : null) == ResourceState.LOADING;
        }
        boolean anyListLoading = false;
        if ((dirtyFlags & 0x37L) != 0) {
            // Example: gswCards LOADING sets 0x200 and skips the foodbev check, yet still gives
            // true here, so bit 0x80 is set and the delete-card result is not read on this pass.
            anyListLoading = eventListLoading || foodbevListLoading;
            if (anyListLoading) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        // the event state is only read while neither list is loading
        boolean eventLoading = false;
        // Bit 0x40 means neither list is loading; only then is the delete-card result registered
        // and checked, so its registration stays as it was while a list loads.
        if ((dirtyFlags & 0x40L) != 0) {
            // read model.eventLoading
            LiveData<Resource<Unit>> eventLoadingData = headerItem != null ? headerItem.getDeleteCardResult() : null;
            updateLiveDataRegistration(1, eventLoadingData);
            Resource<Unit> eventLoadingStatus = null;
            if (eventLoadingData != null) {
                eventLoadingStatus = eventLoadingData.getValue();
            }
            eventLoading = (eventLoadingStatus != null ? eventLoadingStatus.getStatus() : null) == ResourceState.LOADING;
        }
        // The loader shows when any of the three sources is LOADING; on passes with no input bit
        // the value is false, but the setter below is skipped on those passes anyway.
        boolean loaderScreenLoading = (dirtyFlags & 0x37L) != 0 && (anyListLoading || eventLoading);
        if ((dirtyFlags & 0x37L) != 0) {

            // Hands the combined loading flag to the included loader binding.
            this.loaderBinding.setLoading(loaderScreenLoading);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The title and upper list share one visibility, derived from whether foodbevCards
            // holds any items.
            this.titleView.setVisibility(GSWBindingAdapters.booleanToVisibility(foodbevListShow));
            this.topList.setVisibility(GSWBindingAdapters.booleanToVisibility(foodbevListShow));
            GSWBindingAdapters.setRecyclerViewData(this.topList, foodbevListList);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The subtitle and lower list follow the gswCards item count the same way.
            this.subtitleView.setVisibility(GSWBindingAdapters.booleanToVisibility(eventListShow));
            this.bottomList.setVisibility(GSWBindingAdapters.booleanToVisibility(eventListShow));
            GSWBindingAdapters.setRecyclerViewData(this.bottomList, eventListList);
        }
        // Runs the loader's own pending bindings as part of this pass, whatever bits were set
        // here.
        executeBindingsOn(loaderBinding);
    }
}
