/*
 * Binds the manage-interests screen to an InterestsViewModel state and a ProfileEditHandler item.
 * Setters set bits in mDirtyFlags and request a rebind; executeBindings later reads and clears
 * those bits and refreshes only the affected views. The state's observable fields and LiveData are
 * registered under local ids 1 to 3, so a change to any of them reaches onFieldChange, which sets
 * the matching bit and triggers another pass. Two ClickHandler callbacks send taps back through
 * onClick to cancel or save on the current item. The included loader binding shares this binding's
 * lifecycle owner, invalidation and pending-binding checks.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.InterestsObject2;
import app.ui.inject.ProfileEditHandler;
import app.viewmodel.InterestCategoryViewModel;
import app.viewmodel.InterestsViewModel;

import com.daltafen.ui.state.ResourceState;
import com.google.android.material.button.MaterialButton;
import com.belravel.nba.warriors.R;

import java.util.List;

public class ManageInterestsBinding extends ManageInterestsBindingBase implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both are created once in the constructor, with source ids 1 and 2, which onClick maps to
     * cancel and save. They are attached to views only in a pass where bit 0x40 is set.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Pending-work bits: 0x1 loader binding, 0x2 categories, 0x4 showAll, 0x8 interests LiveData,
     * 0x10 item, 0x20 state, 0x40 full refresh. After construction, every read and write of this
     * field happens under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // There are seven binding slots. The root at index 0 includes the loader_screen layout,
        // and that layout's binding object fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"loader_screen"}, new int[]{5}, new int[]{R.layout.loader_screen});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by binding tag, and no expression in this
        // binding updates slots 4 and 6.
        sViewsWithIds.put(R.id.toolbar_myProfileInterests, 4);
        sViewsWithIds.put(R.id.ll_buttons, 6);
    }

    public ManageInterestsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, ManageInterestsBinding.sIncludes, ManageInterestsBinding.sViewsWithIds));
    }

    private ManageInterestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (TextView) bindings[3], (MaterialButton) bindings[2], (LoadingBinding) bindings[5],
                (ConstraintLayout) bindings[6], (RecyclerView) bindings[1], (View) bindings[4]);
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with
        // 0x40.
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        // Registers the included loader binding as contained by this one, so it takes part in this
        // binding's rebinds.
        this.setContainedBinding(this.listView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.interestsList.setTag(null);
        this.setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // item is read at click time, so replacing the item needs no listener rebind. A
                // null item makes the click do nothing.
                final ProfileEditHandler item = this.item;
                if (item != null) {
                    item.cancel();
                }
                break;
            }
            case 2: {
                final ProfileEditHandler item = this.item;
                if (item != null) {
                    item.save();
                }
                break;
            }
        }
    }

    @Override
    public void setItem(@Nullable final ProfileEditHandler item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x10 is in none of executeBindings' masks, so a new item changes no view. The
            // click callbacks pick it up through onClick instead.
            this.mDirtyFlags |= 16L;
        }
        // 21 is the same id that setVariable routes to setItem.
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable final InterestsViewModel state) {
        this.state = state;
        synchronized (this) {
            // 0x20 is in all three masks, so a new state re-reads categories, showAll and the
            // interests LiveData and moves their registrations to it.
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing the flags under the lock means a change that arrives
            // during the pass sets fresh bits and leads to another pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final InterestsViewModel state = this.state;
        List<InterestCategoryViewModel> value;
        boolean showAll;
        boolean loading;
        // 0x6E is the union of the three masks below. Each mask combines its own change bit with
        // 0x20 (state replaced) and 0x40 (full refresh). Example: if only showAll changed, the
        // flags are 0x4, so only the 0x64 branch runs and only setEditMode is applied.
        if ((dirtyFlags & 0x6EL) != 0x0L) {
            if ((dirtyFlags & 0x62L) != 0x0L) {
                ObservableField<List<InterestCategoryViewModel>> categories;
                if (state != null) {
                    categories = state.getCategories();
                }
                else {
                    categories = null;
                }
                // Registering under local id 1 replaces the previous field's listener, and a null
                // field leaves nothing registered.
                this.updateRegistration(1, categories);
                if (categories != null) {
                    value = categories.get();
                }
                else {
                    value = null;
                }
            }
            else {
                value = null;
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                ObservableField<Boolean> showAllField;
                if (state != null) {
                    showAllField = state.getShowAll();
                }
                else {
                    showAllField = null;
                }
                this.updateRegistration(2, showAllField);
                Boolean showAllValue;
                if (showAllField != null) {
                    showAllValue = showAllField.get();
                }
                else {
                    showAllValue = null;
                }
                // safeUnbox turns a missing value into false.
                showAll = ViewDataBinding.safeUnbox(showAllValue);
            }
            else {
                showAll = false;
            }
            if ((dirtyFlags & 0x68L) != 0x0L) {
                MutableLiveData<Resource<InterestsObject2>> interestsLiveData;
                if (state != null) {
                    interestsLiveData = state.getInterestsLiveData();
                }
                else {
                    interestsLiveData = null;
                }
                // LiveData is observed through the lifecycle owner passed to setLifecycleOwner.
                this.updateLiveDataRegistration(3, interestsLiveData);
                Resource<InterestsObject2> resource;
                if (interestsLiveData != null) {
                    resource = interestsLiveData.getValue();
                }
                else {
                    resource = null;
                }
                // loading is true only when a resource exists and its status is LOADING. A null
                // LiveData, a null value or any other status hides the loader.
                if (resource == null || resource.getStatus() != ResourceState.LOADING) {
                    loading = false;
                }
                else {
                    loading = true;
                }
            }
            else {
                loading = false;
            }
        }
        else {
            showAll = false;
            loading = false;
            value = null;
        }
        // Listeners are set only on a full refresh, because the callbacks read the current item at
        // click time. titleText gets callback 2 (save) and actionButton gets callback 1 (cancel).
        if ((dirtyFlags & 0x40L) != 0x0L) {
            this.titleText.setOnClickListener(this.mCallback2);
            this.actionButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            this.listView.setLoading(loading);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            GSWBindingAdapters.setRecyclerViewData(this.interestsList, value);
        }
        if ((dirtyFlags & 0x64L) != 0x0L) {
            GSWBindingAdapters.setEditMode(this.interestsList, showAll);
        }
        // Runs the included loader binding's pending work in the same pass, after setLoading has
        // updated it.
        ViewDataBinding.executeBindingsOn(this.listView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included loader binding also counts.
        return this.listView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing any partial bits with 0x40. Every mask
            // contains 0x40, so the next pass refreshes everything.
            this.mDirtyFlags = 64L;
        }
        this.listView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids: 0 is the loader binding, and 1 (categories), 2 (showAll) and 3 (interests
        // LiveData) match the registration calls in executeBindings. Returning true asks the
        // framework to schedule a rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLoaderScreen((LoadingBinding)object, fieldId);
            }
            case 1: {
                return this.onChangeInterests((ObservableField<List<InterestCategoryViewModel>>)object, fieldId);
            }
            case 2: {
                return this.onChangeLoading((ObservableField<Boolean>)object, fieldId);
            }
            case 3: {
                return this.onChangeLoadState((MutableLiveData<Resource<InterestsObject2>>)object, fieldId);
            }
        }
    }

    private boolean onChangeLoaderScreen(final LoadingBinding loaderScreenBinding, final int n) {
        // fieldId 0 means the whole object changed. Notifications for a single property are
        // ignored and return false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInterests(final ObservableField<List<InterestCategoryViewModel>> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoading(final ObservableField<Boolean> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadState(final MutableLiveData<Resource<InterestsObject2>> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers use the same owner.
        this.listView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b;
        if (21 == n) {
            this.setItem((ProfileEditHandler)o);
            b = true;
        }
        else if (53 == n) {
            this.setState((InterestsViewModel)o);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
}
