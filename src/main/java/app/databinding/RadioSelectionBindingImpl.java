/*
 * Binds a standings screen: a StandingsViewModel supplies progress and error visibility LiveData,
 * a standings-resource LiveData whose status drives included error and loading layouts, and app
 * config for a sponsored-by footer. Each observed source has its own bit in mDirtyFlags (1
 * progress visibility, 2 footer binding, 4 standings state, 8 error visibility); setRadioState
 * sets 16 and invalidateAll sets 32. executeBindings clears the flags, re-registers the LiveData
 * it reads, recomputes only the values whose mask matches, writes them to views and included
 * bindings, then always runs the three included bindings' own passes. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach those three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.Resource;
import app.ui.AppConfigState;
import app.model.AppConfig;
import app.model.ConferenceData;
import app.viewmodel.StandingsViewModel;
import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

public class RadioSelectionBindingImpl extends RadioSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final SelectableRowBinding mboundView1;
    @Nullable
    private final LoadingBinding mboundView11;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final TextView mboundView4;
    /**
     * All bits set at first, so the first pass matches every mask and binds everything.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twelve slots; the root group holds load_content_failed at slot 5 and loader_screen at
        // slot 7, and group 1, the ConstraintLayout at slot 1, holds layout_sponsored_by at slot
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"load_content_failed", "loader_screen"}, new int[]{5, 7}, new int[]{R.layout.load_content_failed, R.layout.loader_screen});
        sIncludes.setIncludes(1, new String[]{"layout_sponsored_by"}, new int[]{6}, new int[]{R.layout.layout_sponsored_by});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 8 to 11 and are only passed to the superclass.
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.my_switch, 9);
        sViewsWithIds.put(R.id.conference, 10);
        sViewsWithIds.put(R.id.ist, 11);
    }

    public RadioSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RadioSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed; ids 0, 2 and 3 are the LiveData sources registered in
        // executeBindings.
        super(bindingComponent, root, 4, (RadioButton) bindings[10], (FlagLabelBinding) bindings[6], (RadioButton) bindings[11], (RadioGroup) bindings[9], (RecyclerView) bindings[3], (RecyclerView) bindings[2], (NestedScrollView) bindings[8]);
        setContainedBinding(this.radioFooter);
        // mboundView1 holds the load_content_failed include from slot 5 and mboundView11 the
        // loader_screen include from slot 7.
        this.mboundView1 = (SelectableRowBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (LoadingBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (ConstraintLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 57 is accepted; any other id returns false.
        if (57 != variableId) {
            return false;
        }
        setRadioState((StandingsViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2 and 3 match the updateLiveDataRegistration calls in executeBindings; each
        // handler sets its own dirty bit and reports the change as handled.
        switch (localFieldId) {
            case 0:
                return onChangeCount((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSponsoredBy((FlagLabelBinding) object, fieldId);
            case 2:
                return onChangeResourceState((MutableLiveData) object, fieldId);
            case 3:
                return onChangeVisibility((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A change from local field 0, the progress visibility LiveData, sets bit 1, which mask 49
     * uses to refresh both lists.
     */
    private boolean onChangeCount(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is in none of the masks in executeBindings; the footer changes only through its own
     * pass at the end.
     */
    private boolean onChangeSponsoredBy(FlagLabelBinding radioFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResourceState(MutableLiveData<Resource<ConferenceData>> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 comes from local field 3, the error visibility LiveData, and is picked up by mask 56.
     */
    private boolean onChangeVisibility(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRadioState(@Nullable StandingsViewModel RadioState) {
        this.radioState = RadioState;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String _radioFooterLabel;
        boolean _radioFooterFlag;
        boolean _stateError;
        boolean _stateLoading;
        int _stateProgress;
        int _stateError2;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StandingsViewModel standingsViewModel = this.radioState;
        boolean radioStateHasStandings = false;
        // Mask 61 is 32|16|8|4|1, every bit but the footer's 2; with only bit 2 set, all values
        // take the defaults in the else branch and no view is written.
        if ((61 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData<Integer> progressVisibility = standingsViewModel != null ? standingsViewModel.getProgressVisibility() : null;
                // Registering on each pass moves observation to the current model's LiveData, or
                // drops it when the model is null.
                updateLiveDataRegistration(0, progressVisibility);
                // safeUnbox turns a null value into 0, so a missing model or unset LiveData gives
                // visibility 0, which is View.VISIBLE.
                _stateProgress = ViewDataBinding.safeUnbox(progressVisibility != null ? progressVisibility.getValue() : null);
            } else {
                _stateProgress = 0;
            }
            // Mask 48 is only a new model or a full invalidation; the app config is not observed,
            // so its changes appear only after one of those.
            if ((dirtyFlags & 48) != 0) {
                AppConfigState appConfigDataHolder;
                if (standingsViewModel != null) {
                    appConfigDataHolder = standingsViewModel.getAppConfigDataHolder();
                    radioStateHasStandings = standingsViewModel.hasStandings();
                } else {
                    appConfigDataHolder = null;
                }
                AppConfig appConfig = null;
                if (appConfigDataHolder != null) {
                    appConfig = appConfigDataHolder.getValue();
                }
                _radioFooterLabel = null;
                if (appConfig != null) {
                    _radioFooterLabel = appConfig.getSponsorLogoImageTeamStandings();
                }
            } else {
                _radioFooterLabel = null;
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData<Resource<ConferenceData>> standingsState = standingsViewModel != null ? standingsViewModel.getStandingsState() : null;
                updateLiveDataRegistration(2, standingsState);
                Resource<ConferenceData> _stateStateStatus = standingsState != null ? (Resource) standingsState.getValue() : null;
                ResourceState _stateStateStatusStatus = _stateStateStatus != null ? _stateStateStatus.getStatus() : null;
                // Example: status LOADING gives error false and loading true; a null resource or
                // null status gives both false.
                _stateError = _stateStateStatusStatus == ResourceState.ERROR;
                _stateLoading = _stateStateStatusStatus == ResourceState.LOADING;
            } else {
                _stateError = false;
                _stateLoading = false;
            }
            if ((dirtyFlags & 56) != 0) {
                LiveData<Integer> errorVisibility = standingsViewModel != null ? standingsViewModel.getErrorVisibility() : null;
                updateLiveDataRegistration(3, errorVisibility);
                _stateError2 = ViewDataBinding.safeUnbox(errorVisibility != null ? errorVisibility.getValue() : null);
            } else {
                _stateError2 = 0;
            }
            // Outside the mask 48 branch radioStateHasStandings stays false, but the footer is
            // written only when 48 matches.
            _radioFooterFlag = radioStateHasStandings;
        } else {
            _radioFooterLabel = null;
            _stateError = false;
            _stateLoading = false;
            _stateError2 = 0;
            _stateProgress = 0;
            _radioFooterFlag = false;
        }
        // Each group of views is written only when its mask matches, e.g. an error visibility
        // change (bit 8) reaches mboundView4 only through mask 56.
        if ((dirtyFlags & 48) != 0) {
            this.radioFooter.setFlag(_radioFooterFlag);
            this.radioFooter.setLabel(_radioFooterLabel);
        }
        if ((dirtyFlags & 52) != 0) {
            // ERROR status marks the load_content_failed include selected, and LOADING turns the
            // loader on.
            this.mboundView1.setSelected(_stateError);
            this.mboundView11.setLoading(_stateLoading);
        }
        if ((56 & dirtyFlags) != 0) {
            this.mboundView4.setVisibility(_stateError2);
        }
        if ((dirtyFlags & 49) != 0) {
            // Both lists share the same progress visibility value.
            this.firstList.setVisibility(_stateProgress);
            this.secondList.setVisibility(_stateProgress);
        }
        // These run on every pass so each included binding flushes its own pending changes even
        // when no parent mask matched.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
        ViewDataBinding.executeBindingsOn(this.radioFooter);
        ViewDataBinding.executeBindingsOn(this.mboundView11);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        // Invalidates each included binding too, so a full rebind reaches their views.
        this.mboundView1.invalidateAll();
        this.radioFooter.invalidateAll();
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in this binding or in any of the three included bindings counts.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        if (this.radioFooter.hasPendingBindings()) {
            return true;
        }
        return this.mboundView11.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding lets each included binding observe its LiveData under the same lifecycle
        // owner.
        this.mboundView1.setLifecycleOwner(owner);
        this.radioFooter.setLifecycleOwner(owner);
        this.mboundView11.setLifecycleOwner(owner);
    }
}
