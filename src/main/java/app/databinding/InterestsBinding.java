/*
 * Binds a ProfileViewModel to a screen with a chip group, a country spinner, a button and an
 * included loader layout. Each observed view-model value owns a dirty bit: onFieldChange maps a
 * change to its bit and a rebind is requested, and executeBindings later re-reads only the values
 * whose bits are set and pushes them into the views. Two inverse listeners carry chip and spinner
 * edits back into the view model. The button's click listener is a ClickHandler on this class,
 * whose onClick calls refresh(). The included binding's loading flag is true while the countries,
 * the user update or the interests result is LOADING.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.ChipBindingAdapters;
import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.databinding2.SpinnerBindingAdapters;
import app.model.CountryList;
import app.model.InterestsObject2;
import app.viewmodel.ProfileViewModel;

import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.view.custom.GSWChipGroup;
import com.belravel.nba.warriors.R;

import java.util.List;

import kotlin.Unit;

/**
 * Dirty bits: 0x1 selectedCountryIndex, 0x2 userUpdated, 0x4 interestsResult, 0x8 countryNames,
 * 0x10 included loader, 0x20 countriesResult, 0x40 view model replaced, 0x80 full invalidate. Bits
 * 0x100/0x200 and 0x400/0x800 are set only on the local copy inside executeBindings, for the
 * not-loading and loading outcomes of two checks.
 */
public class InterestsBinding extends FilterChipsBinding implements ClickHandler.Listener {

    /**
     * The root in slot 0 includes the loader_screen layout, and its binding is stored in slot 5 of
     * the 10-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views found by id, each with the slot in the mapped array where it is stored, so the
     * constructor can pass slots 4 and 6 to 9 on.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                0,
                new String[] {"loader_screen"},
                new int[] {5},
                new int[] {R.layout.loader_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_myProfileInterests, 4);
        sViewsWithIds.put(R.id.textView12, 6);
        sViewsWithIds.put(R.id.textViewWhatAreYouInterestedLabel, 7);
        sViewsWithIds.put(R.id.textViewTellUsAboutYourselfText, 8);
        sViewsWithIds.put(R.id.viewBackgroundButton, 9);
    }

    /**
     * Created once in the constructor with source id 1, and attached to the button only on passes
     * where bit 0x80 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Writes the current chip selection into mViewModel.countryNames. It reads the mViewModel field
     * when a change happens, so it follows a swapped view model. It does nothing when either the
     * view model or the field is null.
     */
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Before, capture the raw UI value then push into the VM/field
            List<String> newText = ChipBindingAdapters.getSelectedChips(chipGroup);

            // Translate to the data model
            ProfileViewModel viewModel1 = mViewModel;
            boolean hasVM = (viewModel1 != null) ? true : false;
            if (hasVM) {
                ObservableField<List<String>> countryNames = viewModel1.getCountryNames();
                boolean hasField = (countryNames != null) ? true : false;
                if (hasField) {

                    // Write the changes to the VM
                    countryNames.set(newText);
                }
            }
        }
    };
    /**
     * Inverse listener for the spinner. On a selection change it writes the selected position into
     * selectedCountryIndex with setValue, reading mViewModel at that moment, so it follows a
     * swapped view model. A null view model or LiveData makes it do nothing. setValue must run on
     * the main thread, which is where the spinner reports selections.
     */
    private InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Before, capture the raw UI value then push into the VM/field
            int newText = spinner.getSelectedItemPosition();

            // Translate to the data model
            ProfileViewModel viewModel1 = mViewModel;
            boolean hasVM = (viewModel1 != null) ? true : false;
            if (hasVM) {
                MutableLiveData<Integer> selectedIndex = viewModel1.getSelectedCountryIndex();
                boolean hasField = (selectedIndex != null) ? true : false;
                if (hasField) {

                    // Write the changes to the VM
                    selectedIndex.setValue(newText);
                }
            }
        }
    };

    // long required to pack all possible states into a single value for dirty flags
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree into 10 slots (root, bound views, included loader and
     * id-only views) and hands the array to the private constructor.
     */
    public InterestsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Like every handler below, it sets its bit under the lock and returns true only for fieldId
     * 0, the whole-value change that LiveData and ObservableField report. Any other fieldId
     * returns false, so no rebind follows.
     */
    private boolean onStateChange(LoadingBinding State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is countriesResult, with bit 0x20, which feeds both the loading check and the spinner
     * items.
     */
    private boolean onItemsChange(MutableLiveData<Resource<List<CountryList.Country>>> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is selectedCountryIndex, with bit 0x1.
     */
    private boolean onSelectionChange(MutableLiveData<Integer> Selection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is interestsResult, with bit 0x4, which feeds both the chips and the loading check.
     */
    private boolean onDetailChange(MutableLiveData<Resource<InterestsObject2>> Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is userUpdated, with bit 0x2, which is used only for the loading check.
     */
    private boolean onSaveChange(MediatorLiveData<Resource<Unit>> Save, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is countryNames, with bit 0x8, which sets the selected chips.
     */
    private boolean onInterestsChange(ObservableField<List<String>> Interests, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are taken and cleared under the lock, so a change that arrives during the pass
     * sets fresh bits for the next pass instead of being lost. Each value is recomputed only when
     * a mask holding its own bit, 0x40 or 0x80 is set. Each read of a LiveData or Observable is
     * re-registered at its slot, so later changes of the current object reach onFieldChange.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectedCountryIndexGetValue = 0;
        MutableLiveData<Integer> viewModelSelectedCountryIndex = null;
        LiveData<Resource<InterestsObject2>> viewModelInterestsResult = null;
        ResourceState viewModelInterestsResultGetStatus = null;
        InterestsObject2 viewModelInterestsResultGetData = null;
        Resource<InterestsObject2> viewModelInterestsResultGetValue = null;
        ObservableField<List<String>> viewModelCountryNames = null;
        List<String> viewModelCountryNamesGet = null;
        List<CountryList.Country> viewModelCountriesResultGetData = null;
        Resource<List<CountryList.Country>> viewModelCountriesResultGetValue = null;
        LiveData<Resource<List<CountryList.Country>>> viewModelCountriesResult = null;
        ResourceState viewModelCountriesResultGetStatus = null;
        boolean countriesLoading = false;
        MediatorLiveData<Resource<Unit>> viewModelUserUpdated = null;
        Resource<Unit> viewModelUserUpdatedGetValue = null;
        ResourceState viewModelUserUpdatedGetStatus = null;
        boolean userUpdatedLoading = false;
        boolean countriesOrUserUpdatedLoading = false;
        boolean interestsLoading = false;
        boolean anyLoading = false;
        // Read once, so every branch of this pass sees the same view model.
        ProfileViewModel mViewModel = this.mViewModel;

        // 0xef is every input bit except 0x10. When none of them is set, no view-model value is
        // read here.
        if ((dirtyFlags & 0xefL) != 0) {


            // 0xc1 is 0x80, 0x40 and 0x1. safeUnbox turns a null view model, LiveData or value
            // into position 0.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read mViewModel != null ? mViewModel.selectedCountryIndex : null
                    viewModelSelectedCountryIndex = (mViewModel != null) ? mViewModel.getSelectedCountryIndex() : null;
                    // Moves the slot 0 observer onto this LiveData, or drops it when the value is
                    // null, so the index of a replaced view model no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelSelectedCountryIndex);

                    // read ViewDataBinding.safeUnbox(mViewModel != null ? mViewModel.selectedCountryIndex.getValue() : null)
                    viewModelSelectedCountryIndexGetValue = ViewDataBinding.safeUnbox((viewModelSelectedCountryIndex != null) ? viewModelSelectedCountryIndex.getValue() : null);
            }
            // 0xc4 reads the interests data for the chips; its status is read later, and only
            // under bit 0x400.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read mViewModel != null ? mViewModel.interestsResult : null
                    viewModelInterestsResult = (mViewModel != null) ? mViewModel.getInterestsResult() : null;
                    updateLiveDataRegistration(2, viewModelInterestsResult);

                    // read mViewModel != null ? mViewModel.interestsResult.getValue() : null
                    viewModelInterestsResultGetValue = (viewModelInterestsResult != null) ? viewModelInterestsResult.getValue() : null;

                    // read mViewModel != null ? mViewModel.interestsResult.getValue().getData() : null
                    viewModelInterestsResultGetData = (viewModelInterestsResultGetValue != null) ? viewModelInterestsResultGetValue.getData() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read mViewModel != null ? mViewModel.countryNames : null
                    viewModelCountryNames = (mViewModel != null) ? mViewModel.getCountryNames() : null;
                    updateRegistration(3, viewModelCountryNames);

                    // read mViewModel != null ? mViewModel.countryNames.get() : null
                    viewModelCountryNamesGet = (viewModelCountryNames != null) ? viewModelCountryNames.get() : null;
            }
            // 0xe6 is 0x80, 0x40, 0x20, 0x4 and 0x2. countriesResult is read whenever any input of
            // the loading flag changes, not only when it changes itself, because that flag starts
            // from its status.
            if ((dirtyFlags & 0xe6L) != 0) {

                    // read mViewModel != null ? mViewModel.countriesResult : null
                    viewModelCountriesResult = (mViewModel != null) ? mViewModel.getCountriesResult() : null;
                    updateLiveDataRegistration(5, viewModelCountriesResult);

                    // read mViewModel != null ? mViewModel.countriesResult.getValue() : null
                    viewModelCountriesResultGetValue = (viewModelCountriesResult != null) ? viewModelCountriesResult.getValue() : null;

                // read mViewModel != null ? mViewModel.countriesResult.getValue().getStatus() : null
                viewModelCountriesResultGetStatus = (viewModelCountriesResultGetValue != null) ? viewModelCountriesResultGetValue.getStatus() : null;

                // read mViewModel.countriesResult.getValue().getStatus() == ResourceState.LOADING
                countriesLoading = (viewModelCountriesResultGetStatus == ResourceState.LOADING);
                // The countries outcome goes into a local-only bit: 0x100 when the status is not
                // LOADING, which includes a null result or status, and 0x200 otherwise.
                if((dirtyFlags & 0xe6L) != 0) {
                    if(countriesLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // 0xe0 leaves out 0x2 and 0x4, so the spinner items are re-read only for a
                // countriesResult change, a new view model or invalidateAll.
                if ((dirtyFlags & 0xe0L) != 0) {

                    // read mViewModel != null ? mViewModel.countriesResult.getValue().getData() : null
                    viewModelCountriesResultGetData = (viewModelCountriesResultGetValue != null) ? viewModelCountriesResultGetValue.getData() : null;
                }
            }
        }

        // the user update is only checked while the countries are not loading
        if ((dirtyFlags & 0x100L) != 0) {

                // read mViewModel != null ? mViewModel.userUpdated : null
                viewModelUserUpdated = (mViewModel != null) ? mViewModel.getUserUpdated() : null;
                updateLiveDataRegistration(1, viewModelUserUpdated);

                // read mViewModel.userUpdated.getValue()
                viewModelUserUpdatedGetValue = (viewModelUserUpdated != null) ? viewModelUserUpdated.getValue() : null;

                // read mViewModel.userUpdated.getValue().getStatus()
                viewModelUserUpdatedGetStatus = (viewModelUserUpdatedGetValue != null) ? viewModelUserUpdatedGetValue.getStatus() : null;

                // read mViewModel.userUpdated.getValue().getStatus() == ResourceState.LOADING
                userUpdatedLoading = (viewModelUserUpdatedGetStatus == ResourceState.LOADING);
        }
        if ((dirtyFlags & 0xe6L) != 0) {

                // countries loading || user update loading
                countriesOrUserUpdatedLoading = (countriesLoading) || (userUpdatedLoading);
                // 0x400 is set when neither the countries nor the user update is LOADING, and
                // 0x800 otherwise; only 0x400 leads to reading the interests status. Example:
                // countries not LOADING and userUpdated LOADING give 0x100, then 0x800, so
                // interestsLoading stays false and anyLoading is true.
                if((dirtyFlags & 0xe6L) != 0) {
                    if(countriesOrUserUpdatedLoading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        // the interests result is only checked while nothing else is loading
        if ((dirtyFlags & 0x400L) != 0) {

                // read mViewModel != null ? mViewModel.interestsResult : null
                viewModelInterestsResult = (mViewModel != null) ? mViewModel.getInterestsResult() : null;
                // Slot 2 may already hold this LiveData from the 0xc4 branch; registering the same
                // object again leaves the one observer in place.
                updateLiveDataRegistration(2, viewModelInterestsResult);

                // read mViewModel.interestsResult.getValue()
                viewModelInterestsResultGetValue = (viewModelInterestsResult != null) ? viewModelInterestsResult.getValue() : null;

                // read mViewModel.interestsResult.getValue().getStatus()
                viewModelInterestsResultGetStatus = (viewModelInterestsResultGetValue != null) ? viewModelInterestsResultGetValue.getStatus() : null;

                // read mViewModel.interestsResult.getValue().getStatus() == ResourceState.LOADING
                interestsLoading = (viewModelInterestsResultGetStatus == ResourceState.LOADING);
        }
        // A status that was skipped because an earlier one was LOADING stays false without
        // changing the result. With a null view model, all three are false.
        if ((dirtyFlags & 0xe6L) != 0) {

                // countries loading || user update loading || interests loading
                anyLoading = (countriesOrUserUpdatedLoading) || (interestsLoading);
        }
        // Only invalidateAll sets 0x80, so the click listener and both inverse listeners are
        // attached on the first pass and after a full invalidate, not on every change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button.setOnClickListener(mCallback2);
            ChipBindingAdapters.bindSelectedChipsListener(chipGroup, textListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerListener);
        }
        // This runs before setSelectedChips, so in a pass that runs both, the selection is applied
        // after the chips are set.
        if ((dirtyFlags & 0xc4L) != 0) {

            ChipBindingAdapters.setChipsFromInterests(this.chipGroup, viewModelInterestsResultGetData);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            ChipBindingAdapters.setSelectedChips(this.chipGroup, viewModelCountryNamesGet);
        }
        if ((dirtyFlags & 0xe6L) != 0) {

            this.chipRowBinding.setLoading(anyLoading);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // In a pass that also replaces the items, the selection is set before setSpinnerItems
            // runs.
            SpinnerBindingAdapters.setSelection(this.spinner, viewModelSelectedCountryIndexGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // A null countries result passes null to setSpinnerItems.
            GSWBindingAdapters.setSpinnerItems(this.spinner, viewModelCountriesResultGetData);
        }
        // Runs the included binding's own pending work, including the loading flag set above.
        executeBindingsOn(chipRowBinding);
    }

    /**
     * Passes 6 as the local field count, matching slots 0 to 5 in onFieldChange, along with the
     * mapped views. Clearing the tags removes the binding tags the mapper used to find the views.
     * The contained binding is linked for lifecycle and rebinds, and invalidateAll schedules the
     * first full bind.
     */
    private InterestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (Button) bindings[3], (GSWChipGroup) bindings[2]
            , (LoadingBinding) bindings[5], (AppCompatSpinner) bindings[1]
            , (TextView) bindings[6], (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7], (View) bindings[4]
            , (View) bindings[9]
            );
        this.button.setTag(null);
        this.chipGroup.setTag(null);
        setContainedBinding(this.chipRowBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * True while any own bit is set or the included loader binding has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chipRowBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x80 rather than adding to them. Every mask in executeBindings
     * contains 0x80, so the next pass recomputes and rebinds everything, listeners included. The
     * included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        chipRowBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only id 53 is accepted, and its value is cast to ProfileViewModel, so a value of another
     * type throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored before bit 0x40 is set; that bit is in every value mask, so the
     * next pass re-reads everything from it and moves each registration onto its LiveData. Null is
     * allowed: it makes every read null, the index 0 and anyLoading false.
     */
    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Routes a change from registration slot localFieldId to its handler; each cast matches the
     * type registered at that slot. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectionChange((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onSaveChange((MediatorLiveData<Resource<Unit>>) object, fieldId);
            case 2 :
                return onDetailChange((MutableLiveData<Resource<InterestsObject2>>) object, fieldId);
            case 3 :
                return onInterestsChange((ObservableField<List<String>>) object, fieldId);
            case 4 :
                return onStateChange((LoadingBinding) object, fieldId);
            case 5 :
                return onItemsChange((MutableLiveData<Resource<List<CountryList.Country>>>) object, fieldId);
        }
        return false;
    }

    /**
     * Also passed to the included binding. LiveData registrations are observed only once a
     * lifecycle owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chipRowBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * sourceId is not checked, and a click with no view model does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ProfileViewModel mViewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            mViewModel.refresh();
        }
    }
}
