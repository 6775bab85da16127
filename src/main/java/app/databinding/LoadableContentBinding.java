/*
 * Binds a team roster list that shows a loader, an error screen or the list, depending on the
 * status held in the view model's roster LiveData. Changes are recorded as bits in mDirtyFlags: 1
 * for a change on local field 0, 2 for a roster LiveData change, 4 for a new view model and 8 for
 * invalidateAll. executeBindings takes and clears those bits, recomputes only the values their
 * masks select, pushes them to the views and then runs the three included bindings. The
 * constructor ends with invalidateAll, so the first pass updates everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import app.model.AppConfig;
import app.model.TeamRosterObject;
import app.ui.AppConfigState;
import app.viewmodel.PlayerDetailViewModel;
import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import java.util.List;

public class LoadableContentBinding extends BasePlayerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final ConstraintLayout loaderContainer;
    @Nullable
    private final LoadingBinding loaderScreen;
    @Nullable
    private final SelectableRowBinding contentFailedScreen;
    /**
     * The field initialiser sets every bit, but the constructor's invalidateAll overwrites the
     * value with 8 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into a seven-slot array using the include table, and the
     * private constructor casts each slot to its view or binding type.
     */
    public LoadableContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    /**
     * Only property id 0 counts. It sets bit 1, which no mask in executeBindings selects, so the
     * pass it triggers only runs the included bindings. Other ids return false and leave the flags
     * unchanged.
     */
    private boolean onStateChanged(FlagLabelBinding viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Runs when the observed roster LiveData in local field 1 reports id 0. It sets bit 2, so the
     * next pass recomputes the loader, error and list state without touching the sponsor or
     * container views.
     */
    private boolean onDataChanged(MutableLiveData<Resource<TeamRosterObject>> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Stores the model before setting bit 4, then notifies property 53 and requests a rebind. Bit
     * 4 falls in both masks, so the next pass refreshes everything.
     */
    @Override
    public void setViewModel(@Nullable PlayerDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String sponsorUrl;
        boolean visible;
        List list;
        boolean isLoading;
        boolean isError;
        boolean isSuccess;
        // The flags are read and cleared under the same lock the setters use, so a change that
        // arrives during the pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlayerDetailViewModel viewModel = this.viewModel;

        // Bits 2, 4 and 8 mean the roster LiveData must be re-read. For example, flags 2 gives
        // mask 2, so this block runs while the 12 test below is 0 and the sponsor values are left
        // untouched.
        long mask = flags & 14L;
        if (mask != 0L) {
            MutableLiveData<Resource<TeamRosterObject>> liveData = viewModel != null ? viewModel.getRosterLiveData() : null;
            this.updateLiveDataRegistration(1, liveData);
            Resource<TeamRosterObject> resource = liveData != null ? (Resource)liveData.getValue() : null;
            TeamRosterObject data = resource != null ? resource.getData() : null;
            ResourceState state = resource != null ? resource.getStatus() : null;
            list = data != null ? data.getList() : null;
            // A null resource leaves state null, so all three booleans are false and neither the
            // loader nor the error screen is shown.
            isLoading = state == ResourceState.LOADING;
            isError = state == ResourceState.ERROR;
            isSuccess = state == ResourceState.SUCCESS;
        } else {
            list = null;
            isLoading = false;
            isError = false;
            isSuccess = false;
        }

        // Bits 4 and 8 only: the description visibility and the sponsor logo depend on the view
        // model alone, so LiveData-only changes skip them.
        if ((flags & 12L) != 0L) {
            visible = viewModel != null ? viewModel.hasPlayerDescription() : false;
            AppConfigState holder = viewModel != null ? viewModel.getAppConfigDataHolder() : null;
            AppConfig config = holder != null ? holder.getValue() : null;
            sponsorUrl = config != null ? config.getSponsorLogoImageTeamRoster() : null;
        } else {
            visible = false;
            sponsorUrl = null;
        }

        if ((flags & 12L) != 0L) {
            this.sponsoredBy.setFlag(visible);
            this.sponsoredBy.setLabel(sponsorUrl);
            this.container.setVisibility(GSWBindingAdapters.booleanToVisibility(visible));
        }

        if (mask != 0L) {
            // The loader container is shown for both the loading and the error state, and each
            // included screen then gets its own flag. With SUCCESS, both flags are false and the
            // list receives the roster items.
            this.loaderContainer.setVisibility(GSWBindingAdapters.booleanToVisibility(isLoading || isError));
            this.loaderScreen.setLoading(isLoading);
            this.contentFailedScreen.setSelected(isError);
            GSWBindingAdapters.setRecyclerViewData(this.playersList, list);
        }

        // Included bindings run on every pass, even when no local bit was set, so their own
        // pending changes are flushed together with the parent's.
        ViewDataBinding.executeBindingsOn(this.sponsoredBy);
        ViewDataBinding.executeBindingsOn(this.loaderScreen);
        ViewDataBinding.executeBindingsOn(this.contentFailedScreen);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.sponsoredBy.hasPendingBindings()) {
            return true;
        } else if (this.loaderScreen.hasPendingBindings()) {
            return true;
        } else {
            return this.contentFailedScreen.hasPendingBindings();
        }
    }

    /**
     * Assigns exactly bit 8 rather than OR-ing it in; bit 8 is selected by both masks. The
     * included bindings are invalidated before the rebind is requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.sponsoredBy.invalidateAll();
        this.loaderScreen.invalidateAll();
        this.contentFailedScreen.invalidateAll();
        super.requestRebind();
    }

    /**
     * Routes observed-field callbacks by local slot: 0 goes to the FlagLabelBinding handler and 1
     * to the roster LiveData handler. Any other slot reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onStateChanged((FlagLabelBinding) object, fieldId);
            case 1:
                return this.onDataChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.sponsoredBy.setLifecycleOwner(lifecycleOwner);
        this.loaderScreen.setLifecycleOwner(lifecycleOwner);
        this.contentFailedScreen.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * mapBindings slots: 0 is the scroll container, 1 the loader container, 2 the container, 3 the
     * players list, and 4 to 6 the included sponsor, loader and failure bindings. Two local fields
     * are declared for observation, each included binding is registered as contained, and view
     * tags are cleared.
     */
    private LoadableContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (FlagLabelBinding) bindings[4], (LinearLayout) bindings[2],
                (RecyclerView) bindings[3], (NestedScrollView) bindings[0]);
        this.setContainedBinding(this.sponsoredBy);
        this.container.setTag(null);
        this.loaderContainer = (ConstraintLayout) bindings[1];
        this.loaderContainer.setTag(null);
        this.loaderScreen = (LoadingBinding) bindings[5];
        this.setContainedBinding(this.loaderScreen);
        this.contentFailedScreen = (SelectableRowBinding) bindings[6];
        this.setContainedBinding(this.contentFailedScreen);
        this.playersList.setTag(null);
        this.scrollContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Accepts only variable id 53, the same id setViewModel announces; any other id returns false
     * so the caller knows the value was not applied.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean applied = true;
        if (53 == variableId) {
            this.setViewModel((PlayerDetailViewModel) value);
        } else {
            applied = false;
        }

        return applied;
    }

    static {
        // Seven binding slots: the view in slot 1 includes the loader and failure layouts as slots
        // 5 and 6, and the view in slot 2 includes the sponsor layout as slot 4.
        includes = new IncludedLayouts(7);
        includes.setIncludes(1, new String[]{"loader_screen", "load_content_failed"}, new int[]{5, 6}, new int[]{R.layout.loader_screen, R.layout.load_content_failed});
        includes.setIncludes(2, new String[]{"layout_sponsored_by"}, new int[]{4}, new int[]{R.layout.layout_sponsored_by});
        viewIds = null;
    }
}
