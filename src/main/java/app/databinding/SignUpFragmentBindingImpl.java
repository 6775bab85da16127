/*
 * Binds the sign-up screen's views to a CreateAccountViewModel and routes the continue-button
 * click to a SignUpStateViewModel. Setters and observable changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits, reads only the model fields whose
 * bits are set, re-registers observers on them and pushes the values into the views. Three inverse
 * listeners carry the two checkboxes and the region spinner back into the model, so view and model
 * stay in step both ways. The seven observed fields use local slots 0 to 6, which onFieldChange
 * maps to dirty bits 0x1 through 0x40.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.data2.Resource;
import app.databinding2.SpinnerBindingAdapters;
import app.model.CountryList;
import app.ui.inject.SignUpStateViewModel;
import app.viewmodel.CreateAccountViewModel;

import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.viewmodel.SplashScreenViewModel;
import com.belravel.nba.warriors.R;

import java.util.List;

import kotlin.Unit;

public class SignUpFragmentBindingImpl extends SignUpFragmentBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 8 to 19, so mapBindings can place views that carry no
     * binding tag. Slots 0 to 7 are the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonSignUpNext, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.editTextNme, 10);
        sViewsWithIds.put(R.id.tv_zipcode, 11);
        sViewsWithIds.put(R.id.editTextZipCode, 12);
        sViewsWithIds.put(R.id.buttonBackSignup1, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.textViewSubtitle, 15);
        sViewsWithIds.put(R.id.tv_location, 16);
        sViewsWithIds.put(R.id.textViewAcceptTermsAndConditionsLabel, 17);
        sViewsWithIds.put(R.id.view8, 18);
        sViewsWithIds.put(R.id.indeterminateBar, 19);
    }

    /**
     * Inverse binding for rememberCheckBox: on each checked change it writes the new state into
     * screenModel.isPhoneValid. The model is read when the listener fires, not when it is
     * attached, and nothing is written if the model or its observable is null. The set call comes
     * back through onFieldChange slot 0 and a rebind, but the round trip stops there because the
     * pushed value already matches the box.
     */
    private InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isPhoneValid = ((rememberCheckBox.isChecked()));
            CreateAccountViewModel stateViewModel = screenModel;
            boolean stateViewModelJavaLangObjectNull = (stateViewModel) != (null);
            if (stateViewModelJavaLangObjectNull) {
                ObservableBoolean isPhoneValidIsPhoneValid = stateViewModel.isPhoneValid();
                boolean isPhoneValidIsPhoneValidJavaLangObjectNull = (isPhoneValidIsPhoneValid) != (null);
                if (isPhoneValidIsPhoneValidJavaLangObjectNull) {
                    isPhoneValidIsPhoneValid.set(isPhoneValid);
                }
            }
        }
    };
    /**
     * Same write-back for checkBoxEnableFingerprint, which goes into showError.
     */
    private InverseBindingListener liveCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean showError = ((checkBoxEnableFingerprint.isChecked()));
            CreateAccountViewModel stateViewModel = screenModel;
            boolean stateViewModelJavaLangObjectNull = (stateViewModel) != (null);
            if (stateViewModelJavaLangObjectNull) {
                ObservableBoolean showErrorShowError = stateViewModel.getShowError();
                boolean showErrorShowErrorJavaLangObjectNull = (showErrorShowError) != (null);
                if (showErrorShowErrorJavaLangObjectNull) {
                    showErrorShowError.set(showError);
                }
            }
        }
    };
    /**
     * Writes the spinner's selected position into screenModel.selectedCountryIndex with setValue,
     * which LiveData requires on the main thread, where item-selection callbacks run. With no
     * model or no LiveData, the selection is dropped.
     */
    private InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedCountryIndex = ((regionSpinner.getSelectedItemPosition()));
            CreateAccountViewModel stateViewModel = screenModel;
            boolean stateViewModelJavaLangObjectNull = (stateViewModel) != (null);
            if (stateViewModelJavaLangObjectNull) {
                MutableLiveData<Integer> selectedCountryIndexSelectedCountryIndex = stateViewModel.getSelectedCountryIndex();
                boolean selectedCountryIndexSelectedCountryIndexJavaLangObjectNull = (selectedCountryIndexSelectedCountryIndex) != (null);
                if (selectedCountryIndexSelectedCountryIndexJavaLangObjectNull) {
                    selectedCountryIndexSelectedCountryIndex.setValue(selectedCountryIndex);
                }
            }
        }
    };
    @NonNull
    private final ConstraintLayout rootLayout7;
    /**
     * Its visibility follows isFormEnabled, together with the fingerprint checkbox and the icon.
     */
    @NonNull
    private final TextView titleView;
    /**
     * Its visibility follows the loading state of createAccountResult.
     */
    @NonNull
    private final LinearLayout containerLayout;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x400, the
     * full-rebind bit. Bits 0x1 to 0x40 mark changed observables, 0x80 marks a new screen model
     * and 0x200 marks new actions.
     */
    private long mDirtyFlags = -1L;

    public SignUpFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 20-slot array, indexed by the id table above and
        // by the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SignUpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the count of observed local fields, matching slots 0 to 6 in onFieldChange.
        // The view casts are positional and must follow the parameter order of the
        // SignUpFragmentBinding constructor.
        super(bindingComponent, root, 7
                , (android.widget.ImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.CheckBox) bindings[1]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[19]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[18]
        );
        // The layout's binding tags were only needed by mapBindings, so they are cleared once the
        // views are held in fields.
        this.continueButton.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.checkBoxEnableFingerprint.setTag(null);
        this.icon.setTag(null);
        this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[7];
        this.containerLayout.setTag(null);
        this.regionSpinner.setTag(null);
        // setRootTag links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Schedules the first full bind. 0x400 is in every mask in executeBindings, so every view
        // gets set and every listener attached.
        invalidateAll();
    }

    @Override
    public final void onClick(int id, View v) {
        // actions is read at click time, so a later setActions takes effect without a rebind.
        // With no actions set, the click is ignored.
        boolean stateViewModelJavaLangObjectNull = (actions) != (null);
        if (stateViewModelJavaLangObjectNull) {
            actions.onCreateAccountClick();
        }
    }

    /**
     * Only stores the model. No dirty bit, notification or rebind follows, and executeBindings
     * never reads splashViewModel.
     */
    @Override
    public void setSplashViewModel(@Nullable SplashScreenViewModel splashViewModel) {
        this.splashViewModel = splashViewModel;
    }

    /**
     * 0x200 is in none of executeBindings' masks, so the rebind requested here updates no view.
     * notifyPropertyChanged(21) tells property observers that the actions variable changed.
     */
    @Override
    public void setActions(@Nullable SignUpStateViewModel actions) {
        this.actions = actions;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * 0x80 is part of all seven read masks (0x481 through 0x4c0). A new screen model therefore
     * causes every observable to be re-read and its registration moved from the old model's field
     * to the new one's. With null, every read falls back to false, 0 or null, and the
     * registrations are dropped.
     */
    @Override
    public void setScreenModel(@Nullable CreateAccountViewModel screenModel) {
        this.screenModel = screenModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a change that arrives while views are
     * being updated sets fresh bits and triggers another pass instead of being lost. Each read
     * block below runs only when its own bit, 0x80 or 0x400 is set. The apply blocks after it test
     * the same masks, so a view is touched only when the value it shows was re-read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateAccountViewModel stateViewModel = screenModel;
        ObservableBoolean isPhoneValid = null;
        boolean isPhoneValidIsPhoneValid = false;
        ObservableBoolean isFormEnabled = null;
        boolean isFormEnabledIsFormEnabled = false;
        int floatingViewVisibilityForms = 0;
        MutableLiveData<Integer> selectedCountryIndexSelectedCountryIndex = null;
        int selectedCountryIndex = 0;
        ObservableBoolean isAddressValid = null;
        boolean isAddressValidIsAddressValid = false;
        MutableLiveData<List<CountryList.Country>> countryOptionsCountryOptions = null;
        List<CountryList.Country> countryOptions = null;
        ObservableBoolean showError = null;
        boolean showErrorShowError = false;
        MutableLiveData<Resource<Unit>> createAccountResultCreateAccountResult = null;
        Resource<Unit> createAccountResultValue = null;
        boolean createAccountResultLoading = false;
        int floatingViewVisibility = 0;

        // 0x4ff is the union of the seven read masks. The whole read phase is skipped when only
        // 0x200 (from setActions) is pending.
        if ((dirtyFlags & 0x4ffL) != 0) {
            if ((dirtyFlags & 0x481L) != 0) {
                if (stateViewModel != null) {
                    // read stateViewModel.isPhoneValid
                    isPhoneValid = stateViewModel.isPhoneValid();
                }
                // updateRegistration moves the slot-0 listener to this observable, or drops it
                // when the observable is null. Later set calls on isPhoneValid then return through
                // onFieldChange case 0.
                updateRegistration(0, isPhoneValid);
                if (isPhoneValid != null) {
                    isPhoneValidIsPhoneValid = isPhoneValid.get();
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                if (stateViewModel != null) {
                    // read stateViewModel.isFormEnabled
                    isFormEnabled = stateViewModel.isFormEnabled();
                }
                updateRegistration(1, isFormEnabled);
                if (isFormEnabled != null) {
                    isFormEnabledIsFormEnabled = isFormEnabled.get();
                }
                dirtyFlags |= isFormEnabledIsFormEnabled ? 0x4000L : 0x2000L;
                // The mapping is inverted. An enabled form hides the fingerprint checkbox, icon
                // and title (GONE), while a disabled flag or a missing model shows them (VISIBLE).
                floatingViewVisibilityForms = isFormEnabledIsFormEnabled ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x484L) != 0) {
                if (stateViewModel != null) {
                    // read stateViewModel.selectedCountryIndex
                    selectedCountryIndexSelectedCountryIndex = stateViewModel.getSelectedCountryIndex();
                }
                updateLiveDataRegistration(2, selectedCountryIndexSelectedCountryIndex);
                // safeUnbox turns a missing LiveData or a null value into 0, so index 0 is what
                // gets passed to the spinner in that case.
                selectedCountryIndex = androidx.databinding.ViewDataBinding.safeUnbox(
                        selectedCountryIndexSelectedCountryIndex != null ? selectedCountryIndexSelectedCountryIndex.getValue() : null);
            }
            if ((dirtyFlags & 0x488L) != 0) {
                if (stateViewModel != null) {
                    // read stateViewModel.isAddressValid
                    isAddressValid = stateViewModel.isAddressValid();
                }
                updateRegistration(3, isAddressValid);
                if (isAddressValid != null) {
                    isAddressValidIsAddressValid = isAddressValid.get();
                }
            }
            if ((dirtyFlags & 0x490L) != 0) {
                if (stateViewModel != null) {
                    // read stateViewModel.countryOptions
                    countryOptionsCountryOptions = stateViewModel.getCountryOptions();
                }
                updateLiveDataRegistration(4, countryOptionsCountryOptions);
                if (countryOptionsCountryOptions != null) {
                    countryOptions = countryOptionsCountryOptions.getValue();
                }
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                if (stateViewModel != null) {
                    // read stateViewModel.showError
                    showError = stateViewModel.getShowError();
                }
                updateRegistration(5, showError);
                if (showError != null) {
                    showErrorShowError = showError.get();
                }
            }
            if ((dirtyFlags & 0x4c0L) != 0) {
                if (stateViewModel != null) {
                    // read stateViewModel.createAccountResult
                    createAccountResultCreateAccountResult = stateViewModel.getCreateAccountResult();
                }
                updateLiveDataRegistration(6, createAccountResultCreateAccountResult);
                if (createAccountResultCreateAccountResult != null) {
                    createAccountResultValue = createAccountResultCreateAccountResult.getValue();
                }
                // the container is shown only while the account request is loading
                createAccountResultLoading = (createAccountResultValue != null ? createAccountResultValue.getStatus() : null) == ResourceState.LOADING;
                dirtyFlags |= createAccountResultLoading ? 0x1000L : 0x800L;
                // Traced: status LOADING gives VISIBLE. Any other status, a null Resource, a null
                // LiveData or a null model leaves createAccountResultLoading false and gives GONE.
                floatingViewVisibility = createAccountResultLoading ? View.VISIBLE : View.GONE;
            }
        }

        // The continue button is enabled exactly when isAddressValid holds true. Without a model
        // or observable it is disabled.
        if ((dirtyFlags & 0x488L) != 0) {
            this.continueButton.setEnabled(isAddressValidIsAddressValid);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The click listener, accessibility descriptions and inverse listeners are attached
            // only on a full rebind (0x400). The listeners read screenModel when they fire, so
            // swapping the screen model needs no reattach.
            this.continueButton.setOnClickListener(mCallback);
            String radioOnDescription = this.rememberCheckBox.getResources().getString(R.string.accessibility_radio_on);
            String radioOffDescription = this.rememberCheckBox.getResources().getString(R.string.accessibility_radio_off);
            app.databinding2.GSWBindingAdapters.setCheckBoxContentDescriptions(this.rememberCheckBox, radioOnDescription, radioOffDescription);
            // Passing null as the plain listener leaves only the inverse listener, which fires on
            // every checked change of the box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxEnableFingerprint, (android.widget.CompoundButton.OnCheckedChangeListener)null, liveCheckListener);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.regionSpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spinnerListener);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // CompoundButtonBindingAdapter.setChecked touches the box only when its state differs.
            // Pushing back the value the inverse listener just wrote therefore does not fire it
            // again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, isPhoneValidIsPhoneValid);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxEnableFingerprint, showErrorShowError);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            this.checkBoxEnableFingerprint.setVisibility(floatingViewVisibilityForms);
            this.icon.setVisibility(floatingViewVisibilityForms);
            this.titleView.setVisibility(floatingViewVisibilityForms);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
            this.containerLayout.setVisibility(floatingViewVisibility);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            // Selection and items come from separate LiveData (slots 2 and 4), so each is
            // reapplied only when its own bit, 0x80 or 0x400 is set.
            SpinnerBindingAdapters.setSelection(this.regionSpinner, selectedCountryIndex);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            app.databinding2.GSWBindingAdapters.setSpinnerItemsRedesign(this.regionSpinner, countryOptions);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x200 left by setActions alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x400 alone already matches every mask and any
            // other bit would add nothing.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. A true result makes the library schedule a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStateViewModelIsPhoneValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStateViewModelIsFormEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStateViewModelSelectedCountryIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeStateViewModelIsAddressValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeStateViewModelCountryOptions((androidx.lifecycle.MutableLiveData<java.util.List<app.model.CountryList.Country>>) object, fieldId);
            case 5 :
                return onChangeStateViewModelShowError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeStateViewModelCreateAccountResult((androidx.lifecycle.MutableLiveData<app.data2.Resource<kotlin.Unit>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateViewModelIsPhoneValid(ObservableBoolean StateViewModelIsPhoneValid, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean.set and LiveData updates
        // report. Any other id returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateViewModelIsFormEnabled(ObservableBoolean StateViewModelIsFormEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateViewModelSelectedCountryIndex(MutableLiveData<Integer> StateViewModelSelectedCountryIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateViewModelIsAddressValid(ObservableBoolean StateViewModelIsAddressValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateViewModelCountryOptions(MutableLiveData<java.util.List<app.model.CountryList.Country>> StateViewModelCountryOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateViewModelShowError(ObservableBoolean StateViewModelShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateViewModelCreateAccountResult(MutableLiveData<Resource<Unit>> StateViewModelCreateAccountResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 and 21 are the ids that setScreenModel and setActions announce through
        // notifyPropertyChanged, and 41 routes to setSplashViewModel. Any other id returns false,
        // telling the caller that this layout has no such variable.
        if (57 == variableId) {
            setScreenModel((CreateAccountViewModel) variable);
        }
        else if (41 == variableId) {
            setSplashViewModel((com.daltafen.ui.viewmodel.SplashScreenViewModel) variable);
        }
        else if (21 == variableId) {
            setActions((SignUpStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
