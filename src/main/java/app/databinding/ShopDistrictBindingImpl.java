/*
 * Binds a list screen to the shops LiveData of a ShopListViewModel. The screen has a RecyclerView,
 * a content layout whose visibility follows success, and three included bindings: two loaders and
 * one load-failed view. setShopDistrict, invalidateAll and LiveData changes set bits in dirtyFlags
 * and ask for a rebind. executeBindings reads the Resource, turns its status into loading, error
 * and success flags, pushes them and the list data to the views, then runs the included bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to all three included
 * bindings as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import app.viewmodel.ShopListViewModel;
import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.view.fragment.ShopDistrictFragment;
import com.belravel.nba.warriors.R;
import model.ListItem;

import java.util.List;

/**
 * Binds the shop district screen to the shops LiveData of ShopListViewModel. The resource status
 * drives two included loader screens and a load-failed layout. Dirty bits: 0x1 items LiveData, 0x4
 * mShopDistrict, 0x8 invalidateAll.
 */
@SuppressWarnings("unchecked")
public class ShopDistrictBindingImpl extends ShopDistrictBinding {

    @Nullable
    private final LoadingBinding toolbarLoader;
    @Nullable
    private final LoadingBinding loaderScreen;
    @Nullable
    private final SelectableRowBinding loadFailedContent;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 8.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout rootLayout;

    public ShopDistrictBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills an 8-slot array using INCLUDES for slots 5 to 7 and VIEW_IDS for slot
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private ShopDistrictBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the single observable slot, 0, used for the shops LiveData.
        super(bindingComponent, root, 1, (LinearLayout)bindings[1], (View)bindings[4], (RecyclerView)bindings[3]);
        this.container.setTag((Object)null);
        (this.rootLayout = (LinearLayout)bindings[0]).setTag((Object)null);
        // Registers this binding as the containing binding of the included layout at slot 6.
        this.setContainedBinding(this.loaderScreen = (LoadingBinding)bindings[6]);
        this.setContainedBinding(this.loadFailedContent = (SelectableRowBinding)bindings[7]);
        (this.contentLayout = (LinearLayout)bindings[2]).setTag((Object)null);
        this.setContainedBinding(this.toolbarLoader = (LoadingBinding)bindings[5]);
        this.recyclerView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 8, which is inside the 0xD mask, then invalidates each
            // included binding so the whole tree rebinds.
            this.dirtyFlags = 8L;
        }
        this.toolbarLoader.invalidateAll();
        this.loaderScreen.invalidateAll();
        this.loadFailedContent.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in any included binding also counts.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarLoader.hasPendingBindings()) {
            return true;
        }
        if (this.loaderScreen.hasPendingBindings()) {
            return true;
        }
        if (this.loadFailedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 21 only stores the fragment. No expression reads it, so no dirty bit is set.
        if (21 == variableId) {
            this.setFragment((ShopDistrictFragment)variable);
            return true;
        }
        if (53 == variableId) {
            this.setShopDistrict((ShopListViewModel)variable);
        }
        else {
            // Unknown ids return false. A wrong object type for id 21 or 53 throws
            // ClassCastException at the cast.
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable final ShopDistrictFragment mFragment) {
        this.mFragment = mFragment;
    }

    @Override
    public void setShopDistrict(@Nullable final ShopListViewModel ShopDistrict) {
        // Bit 0x4 is inside the 0xD mask, so the next pass re-registers the shops LiveData of the
        // new model.
        this.mShopDistrict = ShopDistrict;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLoader.setLifecycleOwner(lifecycleOwner);
        this.loaderScreen.setLifecycleOwner(lifecycleOwner);
        this.loadFailedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeItems((MutableLiveData<Resource<List<ListItem>>>)object, fieldId);
    }

    private boolean onChangeItems(final MutableLiveData<Resource<List<ListItem>>> items, final int fieldId) {
        // Only fieldId 0, a value change on the observed LiveData, marks bit 0x1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ShopListViewModel mShopDistrict = this.mShopDistrict;
        // 0xD = items 0x1 + mShopDistrict 0x4 + invalidateAll 0x8.
        final long itemsDirty = dirtyFlags & 0xDL;
        List<ListItem> data = null;
        boolean loading = false;
        boolean error = false;
        Resource<List<ListItem>> resource = null;
        boolean success = false;
        // When the model, the LiveData or its value is missing, all three flags stay false and
        // data stays null. Example: status LOADING gives loading true and success false, so both
        // loaders get true and the content visibility is computed from false.
        if (itemsDirty != 0L) {
            MutableLiveData<Resource<List<ListItem>>> shopsLiveData;
            if (mShopDistrict != null) {
                shopsLiveData = mShopDistrict.getShopsLiveData();
            }
            else {
                shopsLiveData = null;
            }
            // Passing null when there is no model drops the observer on the previous model's
            // LiveData.
            this.updateLiveDataRegistration(0, (LiveData)shopsLiveData);
            if (shopsLiveData != null) {
                resource = shopsLiveData.getValue();
            }
            if (resource != null) {
                data = resource.getData();
                final ResourceState status = resource.getStatus();
                loading = (status == ResourceState.LOADING);
                error = (status == ResourceState.ERROR);
                success = (status == ResourceState.SUCCESS);
            }
            else {
                success = false;
            }
        }
        else {
            success = false;
        }
        // Writes happen only when a bit in 0xD was set, so an unrelated pass leaves the loaders,
        // content visibility and list untouched.
        if (itemsDirty != 0L) {
            this.loaderScreen.setLoading(loading);
            this.loadFailedContent.setSelected(error);
            this.contentLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(success));
            this.toolbarLoader.setLoading(loading);
            final RecyclerView recyclerView = this.recyclerView;
            GSWBindingAdapters.setRecyclerViewData(recyclerView, data);
        }
        // The included bindings run on every pass, whatever the outcome of itemsDirty, so their
        // own pending changes are carried out together with the parent's.
        executeBindingsOn((ViewDataBinding)this.toolbarLoader);
        executeBindingsOn((ViewDataBinding)this.loaderScreen);
        executeBindingsOn((ViewDataBinding)this.loadFailedContent);
    }

    static {
        // The root, slot 0, includes loader_screen at slot 6 and load_content_failed at slot 7.
        // contentLayout, slot 2, includes its own loader_screen at slot 5.
        INCLUDES.setIncludes(0, new String[] { "loader_screen", "load_content_failed" }, new int[] { 6, 7 }, new int[] { R.layout.loader_screen, R.layout.load_content_failed });
        INCLUDES.setIncludes(2, new String[] { "loader_screen" }, new int[] { 5 }, new int[] { R.layout.loader_screen });
        VIEW_IDS = new SparseIntArray();
        // includeToolbarPager has no bound expression and is placed at slot 4.
        ShopDistrictBindingImpl.VIEW_IDS.put(R.id.includeToolbarPager, 4);
    }
}
