/*
 * Binds a screen with a country spinner, two clickable views and an included loader to a
 * ProfileViewModel. setState stores the model and marks it dirty. executeBindings then re-reads
 * only the LiveData whose dirty bits are set, registers observers on them, and pushes the results
 * to the views: the selected index and country list go to the spinner, and the loader shows
 * loading while either the countries request or the user update is LOADING. LiveData changes
 * arrive in onFieldChange, which sets the matching bit so another pass runs, while the spinner's
 * inverse listener writes user selections back into selectedCountryIndex.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data2.Resource;
import app.databinding2.SpinnerBindingAdapters;
import app.databinding2.GSWBindingAdapters;
import app.model.CountryList;
import app.viewmodel.ProfileViewModel;
import com.daltafen.ui.state.ResourceState;
import com.google.android.material.button.MaterialButton;
import com.belravel.nba.warriors.R;

import java.util.List;

import kotlin.Unit;

public class ProfileInterestsBinding extends ProfileSettingsBinding implements ClickHandler.Listener{
    /**
     * These static layout maps are shared by every instance. The static block fills them once, and
     * they are handed to mapBindings on each construction.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener interestsClickListener;
    @Nullable
    private final View.OnClickListener marketingClickListener;
    /**
     * Inverse binding for the spinner, attached to it during the full-rebind pass of
     * executeBindings. If state or its selectedCountryIndex LiveData is null, the new position is
     * silently dropped.
     */
    private InverseBindingListener marketingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the spinner's selected position back to state.selectedCountryIndex
            int newValue = spinner.getSelectedItemPosition();
            ProfileViewModel state = ProfileInterestsBinding.this.state;
            boolean stateJavaLangObjectNull = false;
            boolean stateSelectedCountryIndexJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.Integer> stateSelectedCountryIndex = null;
            // Despite its name, this flag is true when state is non-null. The one on the next
            // lines works the same way for the LiveData.
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                stateSelectedCountryIndex = state.getSelectedCountryIndex();
                stateSelectedCountryIndexJavaLangObjectNull = (stateSelectedCountryIndex) != (null);
                if (stateSelectedCountryIndexJavaLangObjectNull) {
                    stateSelectedCountryIndex.setValue((newValue));
                }
            }
        }
    };
    static {
        // The array has 13 slots. Slots 0 to 3 are views tagged for binding, and slot 6 holds the
        // loader_screen include, which sits inside the root view in slot 0. Slots 4, 5 and 7 to 12
        // are found by id through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"loader_screen"},
            new int[] {6},
            new int[] {R.layout.loader_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_myProfileInterests, 4);
        sViewsWithIds.put(R.id.toolbar_signup_marketing, 5);
        sViewsWithIds.put(R.id.frame, 7);
        sViewsWithIds.put(androidx.media.R.id.title, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.signup_marketing_content_background, 10);
        sViewsWithIds.put(R.id.tv_location, 11);
        sViewsWithIds.put(R.id.vw_spinner, 12);
    }

    public ProfileInterestsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-entry array using the include and id
        // maps. The private constructor then casts each slot to the type its position expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProfileInterestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four sources onFieldChange switches on:
        // selectedCountryIndex, userUpdated, the loader binding and countriesResult.
        super(bindingComponent, root, 4, (TextView) bindings[3], (MaterialButton) bindings[2], (TextView) bindings[9],
                (FrameLayout) bindings[7], (LoadingBinding) bindings[6], (View) bindings[10],
                (AppCompatSpinner) bindings[1], (TextView) bindings[8], (View) bindings[4], (View) bindings[5],
                (TextView) bindings[11], (View) bindings[12]);
        // Clears the binding tags that mapBindings used to locate these views, so their tag slots
        // are free for other use.
        this.accountInfo.setTag(null);
        this.actionButton.setTag(null);
        // Registers the included loader as a child binding of this one, before anything else
        // touches it.
        setContainedBinding(this.loaderBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        // Tags the root view with this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // The numbers 1 and 2 are the sourceId values onClick switches on: 1 belongs to
        // actionButton's listener and 2 to accountInfo's.
        interestsClickListener = new ClickHandler(this, 1);
        marketingClickListener = new ClickHandler(this, 2);
        // Sets the full-rebind bit so the first executeBindings attaches listeners and reads every
        // LiveData.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // Both ids call state.refresh(). If state is null, either click does nothing.
        switch(sourceId) {
            case 1: {
                ProfileViewModel state = this.state;
                boolean stateJavaLangObjectNull = false;
                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {
                    state.refresh();
                }
                break;
            }
            case 2: {
                ProfileViewModel state = this.state;
                boolean stateJavaLangObjectNull = false;
                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {
                    state.refresh();
                }
                break;
            }
        }
    }
    /**
     * Only the flag update runs under the lock; the field write before it does not. Bit 0x10 makes
     * executeBindings re-read every value derived from state. 53 is the same property id that
     * setVariable accepts.
     */
    @Override
    public void setState(@Nullable ProfileViewModel state) {
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Dirty bits: 0x1 selectedCountryIndex changed, 0x2 userUpdated changed, 0x4 loader binding
     * changed, 0x8 countriesResult changed, 0x10 state replaced, 0x20 full rebind. Bits 0x40 and
     * 0x80 are set only inside this method, to decide whether userUpdated must be read. The flags
     * are copied and zeroed under the lock first, so a change that arrives mid-pass sets fresh
     * bits for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateSelectedCountryIndexUnboxed = 0;
        Resource<List<CountryList.Country>> stateCountriesResultGetValue = null;
        boolean countriesResultLoading = false;
        ProfileViewModel state = this.state;
        Resource<Unit> stateUserUpdatedGetValue = null;
        java.lang.Integer stateSelectedCountryIndexGetValue = null;
        MutableLiveData<java.lang.Integer> stateSelectedCountryIndex = null;
        boolean countriesResultOrUserUpdatedLoading = false;
        boolean userUpdatedDataLoading = false;
        MutableLiveData<Resource<List<CountryList.Country>>> stateCountriesResult = null;
        MediatorLiveData<Resource<Unit>> stateUserUpdated = null;
        List<CountryList.Country> countriesResultData = null;

        // 0x3b combines 0x1, 0x2, 0x8, 0x10 and 0x20: every bit that requires selectedCountryIndex
        // or countriesResult to be re-read.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x31 means the index itself changed, state was replaced, or a full rebind is due.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read state.selectedCountryIndex
                    stateSelectedCountryIndex = (state != null) ? state.getSelectedCountryIndex() : null;
                    // Re-registering slot 0 with the current LiveData, or with null, moves the
                    // observer when state changes. Later index updates then reach onFieldChange as
                    // local field 0.
                    updateLiveDataRegistration(0, stateSelectedCountryIndex);


                    // If either the LiveData or its value is null, safeUnbox yields 0, so the
                    // spinner is then set to position 0.
                    if (stateSelectedCountryIndex != null) {
                        // read state.selectedCountryIndex.getValue()
                        stateSelectedCountryIndexGetValue = stateSelectedCountryIndex.getValue();
                    }


                    // read safeUnbox(state.selectedCountryIndex.getValue())
                    stateSelectedCountryIndexUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(stateSelectedCountryIndexGetValue);
            }
            // 0x3a includes 0x2 because the loading flag combines both requests. A change to
            // userUpdated alone therefore re-reads countriesResult too.
            if ((dirtyFlags & 0x3aL) != 0) {

                    // read state.countriesResult
                    stateCountriesResult = (state != null) ? state.getCountriesResult() : null;
                    updateLiveDataRegistration(3, stateCountriesResult);


                    if (stateCountriesResult != null) {
                        // read state.countriesResult.getValue()
                        stateCountriesResultGetValue = stateCountriesResult.getValue();
                    }


                    // Only an exact LOADING status counts. A null resource or any other status
                    // gives false.
                    countriesResultLoading = ((stateCountriesResultGetValue != null) ? stateCountriesResultGetValue.getStatus() : null) == ResourceState.LOADING;
                if((dirtyFlags & 0x3aL) != 0) {
                    // 0x80 means countries are loading, so the combined flag is already true and
                    // userUpdated is skipped. 0x40 sends the pass into the userUpdated block
                    // below. Example: countries SUCCESS and user update LOADING sets 0x40, reads
                    // userUpdated, and the loader receives true.
                    if(countriesResultLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // 0x38 leaves out 0x1 and 0x2. The spinner's item list is therefore rebuilt only
                // when state, countriesResult or everything changed, not when only the index or
                // userUpdated moved.
                if ((dirtyFlags & 0x38L) != 0 && stateCountriesResultGetValue != null) {
                    // read state.countriesResult.getValue().getData()
                    countriesResultData = stateCountriesResultGetValue.getData();
                }
            }
        }
        // Reached only through 0x40. Slot 1's registration is refreshed only on passes where
        // countries are not loading.
        if ((dirtyFlags & 0x40L) != 0) {

                // read state.userUpdated
                stateUserUpdated = (state != null) ? state.getUserUpdated() : null;
                updateLiveDataRegistration(1, stateUserUpdated);


                if (stateUserUpdated != null) {
                    // read state.userUpdated.getValue()
                    stateUserUpdatedGetValue = stateUserUpdated.getValue();
                }


                userUpdatedDataLoading = ((stateUserUpdatedGetValue != null) ? stateUserUpdatedGetValue.getStatus() : null) == ResourceState.LOADING;
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // Takes countriesResultLoading when it is true, otherwise userUpdatedDataLoading,
            // which stays false on passes where 0x40 was not set.
            countriesResultOrUserUpdatedLoading = countriesResultLoading ? true : userUpdatedDataLoading;
        }

        if ((dirtyFlags & 0x3aL) != 0) {
            this.loaderBinding.setLoading(countriesResultOrUserUpdatedLoading);
        }
        // Listeners are attached only on the full-rebind pass. The constructor's invalidateAll
        // makes sure this happens on the first run.
        if ((dirtyFlags & 0x20L) != 0) {
            this.accountInfo.setOnClickListener(this.marketingClickListener);
            this.actionButton.setOnClickListener(this.interestsClickListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, marketingListener);
        }
        // Runs for bits 0x1, 0x10 or 0x20. It applies the selection before the item list is
        // replaced in the same pass.
        if ((dirtyFlags & 0x31L) != 0) {
            SpinnerBindingAdapters.setSelection(this.spinner, stateSelectedCountryIndexUnboxed);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            GSWBindingAdapters.setSpinnerItemsRedesign(this.spinner, countriesResultData);
        }
        // The loader's own pending bindings run last, after setLoading has given it the new value.
        executeBindingsOn(loaderBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Stays true while either this binding or the included loader has changes not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        loaderBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedCountryIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStateUserUpdated((androidx.lifecycle.MediatorLiveData<Resource<kotlin.Unit>>) object, fieldId);
            case 2 :
                return onChangeLoaderBinding((app.databinding.LoadingBinding) object, fieldId);
            case 3 :
                return onChangeStateCountriesResult((androidx.lifecycle.MutableLiveData<Resource<java.util.List<app.model.CountryList.Country>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedCountryIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> StateSelectedCountryIndex, int fieldId) {
        // Only fieldId 0 sets the bit, which is the id used for a whole-value change such as a new
        // LiveData value. Any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateUserUpdated(androidx.lifecycle.MediatorLiveData<Resource<kotlin.Unit>> StateUserUpdated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderBinding(app.databinding.LoadingBinding LoaderBinding, int fieldId) {
        // No mask in executeBindings tests bit 0x4. A pass caused only by this change therefore
        // just runs executeBindingsOn on the loader.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateCountriesResult(androidx.lifecycle.MutableLiveData<Resource<java.util.List<app.model.CountryList.Country>>> StateCountriesResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setState((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
