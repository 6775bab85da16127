/*
 * Binds a sign-up layout to three variables: a CreateAccountViewModel, a SplashScreenViewModel and
 * a LoginStateHolder. View-model values go into the views, and user edits flow back through
 * two-way listeners. Each setter and each observed field sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * values whose masks are hit, re-registers their observers and updates the matching views. Back
 * and submit clicks arrive in onClick and go to the stateHolder. An included loader layout shows
 * while the sign-up result or the splash state is LOADING.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding2.GSWBindingAdapters;
import app.databinding2.SpinnerBindingAdapters;
import app.binding.EditTextBindings;
import app.data2.Resource;
import app.model.CountryList;
import app.ui.inject.LoginStateHolder;
import app.viewmodel.CreateAccountViewModel;

import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.view.custom.GSWEditTextView;
import com.daltafen.ui.viewmodel.SplashScreenViewModel;
import com.belravel.nba.warriors.R;

import java.util.List;

import kotlin.Unit;

/**
 * Extends SplashScreenBinding, which receives the views in its constructor and holds the
 * dataWrapper, splashViewModel and stateHolder fields these setters fill. It also acts as the
 * ClickHandler listener for both buttons.
 */
public class SignUpBindingImpl extends SplashScreenBinding implements ClickHandler.Listener {

    /**
     * Describes the one included layout: the root at slot 0 includes loader_screen, whose binding
     * lands at index 13 of the 20-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    /**
     * Maps view ids to bindings-array indices 14 to 19 for views that have an id but no binding
     * expression, so mapBindings can still hand them to the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Arguments are parallel arrays: the include tag "loader_screen" goes to bindings index 13
        // and inflates R.layout.loader_screen.
        sIncludes.setIncludes(0, new String[]{"loader_screen"}, new int[]{13}, new int[]{R.layout.loader_screen});
        // Indices 14 to 19 continue after the 14 tagged views (0 to 13), so every slot of the
        // 20-entry array has exactly one view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBackgroundSignUp, 14);
        sViewsWithIds.put(R.id.textViewSignUpHeader, 15);
        sViewsWithIds.put(R.id.textViewPhoneLabel, 16);
        sViewsWithIds.put(R.id.phone_error, 17);
        sViewsWithIds.put(R.id.textViewAcceptReceiveMails, 18);
        sViewsWithIds.put(R.id.textViewAcceptTermsAndConditionsLabel, 19);
    }

    /**
     * Click listener for backButton; it is built with id 1, the case in onClick that calls
     * onBackPressed.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Click listener for submitButton; it is built with id 2, the case in onClick that calls
     * onSubmitClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Group from bindings[10]; executeBindings sets its visibility from isMarketingOptIn() when
     * mask 0x90008 is dirty.
     */
    @NonNull
    private final Group mboundView10;
    /**
     * Binding of the included loader (bindings[13]). This class forwards invalidation, pending
     * checks, the lifecycle owner and execution to it.
     */
    @Nullable
    private final LoadingBinding mboundView00;

    /**
     * mapBindings walks the inflated root once and fills a 20-slot array, using sIncludes for the
     * loader and sViewsWithIds for id-only views. The private constructor then casts each slot.
     */
    public SignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed to super is the number of local field slots, 0 to 15, used by
        // updateRegistration and onFieldChange. Each bindings index below must match the layout's
        // view at that index, or the casts fail.
        super(bindingComponent, root, 16
            , (AppCompatImageButton) bindings[1]
            , (Button) bindings[12]
            , (CheckBox) bindings[11]
            , (CheckBox) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (GSWEditTextView) bindings[2]
            , (GSWEditTextView) bindings[3]
            , (AppCompatEditText) bindings[6]
            , (GSWEditTextView) bindings[8]
            , (ImageView) bindings[14]
            , (TextView) bindings[17]
            , (AppCompatSpinner) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[15]
            , (TextView) bindings[7]
            );
        // Clears the tag on each tagged view; mapBindings used those tags to locate the views. The
        // id-only views 14 to 19 carry no such tag and are left alone.
        this.backButton.setTag(null);
        this.submitButton.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.showPasswordCheckBox.setTag(null);
        this.containerLayout.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        this.inputField.setTag(null);
        this.confirmField.setTag(null);
        // The loader binding is fetched from slot 13 and linked as a child, so its lifecycle
        // follows this binding.
        this.mboundView00 = (LoadingBinding) bindings[13];
        setContainedBinding(this.mboundView00);
        this.mboundView10 = (Group) bindings[10];
        this.mboundView10.setTag(null);
        this.countrySpinner.setTag(null);
        this.errorText.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings pass, driven by flag 19,
        // can attach them to the buttons.
        mCallback5 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 2);
        // Schedules the first full pass; until it runs, no listener is attached to any view.
        invalidateAll();
    }

    /**
     * Assigning 0x80000 instead of OR-ing loses nothing. Bit 19 is in every mask executeBindings
     * tests, apart from bit 20, which the 0xb3000 block derives from it, so the full pass re-reads
     * every value anyway. The loader is invalidated with this binding so both refresh together.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and observer callbacks may touch while
        // executeBindings reads and clears it.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        mboundView00.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this object's flags are read under the lock; the child binding is asked afterwards,
        // outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loader counts as pending here, even with no dirty bit set
        // locally.
        if (mboundView00.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 57 to setDataWrapper, 41 to setSplashViewModel, 21 to
     * setStateHolder. Any other id returns false and changes nothing. A value of the wrong type
     * throws ClassCastException at the cast, while null passes through and clears that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setDataWrapper((CreateAccountViewModel) variable);
        }
        else if (41 == variableId) {
            setSplashViewModel((SplashScreenViewModel) variable);
        }
        else if (21 == variableId) {
            setStateHolder((LoginStateHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 16 (0x10000) is in every 0x9xxxx mask and in 0xb3000, so a new view model re-reads and
     * re-registers all fifteen of its fields and recomputes the loader. Passing null makes every
     * read fall back to its default.
     */
    @Override
    public void setDataWrapper(@Nullable CreateAccountViewModel DataWrapper) {
        this.dataWrapper = DataWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding under id 57, the same id setVariable accepts, then
        // schedules executeBindings.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Bit 17 (0x20000) appears only in 0xb3000 and in the outer 0xbffff, so a new splash view
     * model recomputes only the loader state, not the form fields.
     */
    @Override
    public void setSplashViewModel(@Nullable SplashScreenViewModel SplashViewModel) {
        this.splashViewModel = SplashViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Bit 18 (0x40000) is in no mask tested by executeBindings (0xbffff leaves it clear), so the
     * requested rebind updates no view. The holder is read only when a button is clicked.
     */
    @Override
    public void setStateHolder(@Nullable LoginStateHolder StateHolder) {
        this.stateHolder = StateHolder;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * The included loader gets the same owner, so LiveData it observes follows the same lifecycle.
     * LiveData registered in slots 5, 8, 12, 13 and 14 here is observed through this owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView00.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number passed to updateRegistration or updateLiveDataRegistration
     * in executeBindings. Each case casts to the type registered in that slot, so a slot and its
     * type must change together. Returning true tells the base class the binding is dirty and must
     * rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataWrapperCountryFullObject((ObservableField<CountryList.Country>) object, fieldId);
            case 1 :
                return onChangeDataWrapperName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDataWrapperAcceptConditions((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDataWrapperGroupVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataWrapperEmail((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDataWrapperCountrySelectedItem((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeDataWrapperSignUpCheck((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDataWrapperTermsChecked((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDataWrapperCountryItems((MutableLiveData<List<CountryList.Country>>) object, fieldId);
            case 9 :
                return onChangeDataWrapperEmailFocus((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeDataWrapperPassword((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeDataWrapperPasswordFocus((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeDataWrapperSignUpResult((MutableLiveData<Resource<Unit>>) object, fieldId);
            case 13 :
                return onChangeSplashViewModelLoadingState((MutableLiveData<Resource<Unit>>) object, fieldId);
            case 14 :
                return onChangeDataWrapperPhone((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onChangeDataWrapperNameFocus((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets bit 1 << slot only when fieldId is 0, the id a whole-value change
     * reports. For example, slot 0 gives 0x1 and slot 15 gives 0x8000. Any other id returns false
     * and triggers no rebind.
     */
    private boolean onChangeDataWrapperCountryFullObject(ObservableField<CountryList.Country> DataWrapperCountryFullObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getFullName(); bit 0x2 drives confirmField's text through mask 0x90002.
     */
    private boolean onChangeDataWrapperName(ObservableField<String> DataWrapperName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds isPhoneValid(); bit 0x4 drives rememberCheckBox's checked state.
     */
    private boolean onChangeDataWrapperAcceptConditions(ObservableBoolean DataWrapperAcceptConditions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds isMarketingOptIn(); bit 0x8 drives the Group's visibility.
     */
    private boolean onChangeDataWrapperGroupVisible(ObservableBoolean DataWrapperGroupVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getPhoneNumber(); bit 0x10 drives emailField's text.
     */
    private boolean onChangeDataWrapperEmail(ObservableField<String> DataWrapperEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is LiveData, so a change reaches this handler only while a lifecycle owner is set;
     * bit 0x20 drives the spinner selection.
     */
    private boolean onChangeDataWrapperCountrySelectedItem(MutableLiveData<Integer> DataWrapperCountrySelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getShowError(); bit 0x40 drives showPasswordCheckBox's checked state.
     */
    private boolean onChangeDataWrapperSignUpCheck(ObservableBoolean DataWrapperSignUpCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds isAddressValid(); bit 0x80 drives whether submitButton is enabled.
     */
    private boolean onChangeDataWrapperTermsChecked(ObservableBoolean DataWrapperTermsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the LiveData of spinner entries; bit 0x100 reloads the spinner items.
     */
    private boolean onChangeDataWrapperCountryItems(MutableLiveData<List<CountryList.Country>> DataWrapperCountryItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds isFirstNameValid(); bit 0x200 drives emailField's valid state.
     */
    private boolean onChangeDataWrapperEmailFocus(ObservableBoolean DataWrapperEmailFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds getPassword(); bit 0x400 drives passwordField's text.
     */
    private boolean onChangeDataWrapperPassword(ObservableField<String> DataWrapperPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds isLastNameValid(); bit 0x800 drives passwordField's valid state.
     */
    private boolean onChangeDataWrapperPasswordFocus(ObservableBoolean DataWrapperPasswordFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 belongs to the 0xb3000 loader mask, not a 0x9xxxx field mask, so a new sign-up
     * result only recomputes loading.
     */
    private boolean onChangeDataWrapperSignUpResult(MutableLiveData<Resource<Unit>> DataWrapperSignUpResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is the only slot owned by splashViewModel; bit 0x2000 is also part of the 0xb3000
     * loader mask.
     */
    private boolean onChangeSplashViewModelLoadingState(MutableLiveData<Resource<Unit>> splashViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is LiveData from getVerificationCode(); bit 0x4000 drives inputField's text.
     */
    private boolean onChangeDataWrapperPhone(MutableLiveData<String> DataWrapperPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds isStateValid(); bit 0x8000 drives both confirmField's valid state and
     * footerText's visibility.
     */
    private boolean onChangeDataWrapperNameFocus(ObservableBoolean DataWrapperNameFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It snapshots the dirty bits, computes each value whose mask is hit,
     * re-registers that value's observable in its slot, then writes to the views under the same
     * masks. A default computed for a skipped block is never applied, because each write block
     * uses the same mask as its compute block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh bits
        // and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once, so the whole pass works against the same instances even
        // if a setter runs meanwhile.
        CreateAccountViewModel dataWrapper = SignUpBindingImpl.this.dataWrapper;
        SplashScreenViewModel splashViewModel = this.splashViewModel;
        // Defaults used when a view model or field is null: null text, false booleans, index 0 and
        // a null list.
        boolean dataWrapperSignUpResultInLoading = false;
        String dataWrapperEmailGet = null;
        boolean dataWrapperSignUpCheckGet = false;
        String dataWrapperNameGet = null;
        boolean dataWrapperEmailFocusGet = false;
        String dataWrapperPhoneGetValue = null;
        String dataWrapperPasswordGet = null;
        int dataWrapperCountrySelectedItemGetValueInt0 = 0;
        boolean dataWrapperAcceptConditionsGet = false;
        boolean dataWrapperTermsCheckedGet = false;
        String dataWrapperCountryFullObjectDialCodeText = null;
        boolean dataWrapperPasswordFocusGet = false;
        List<CountryList.Country> dataWrapperCountryItemsGetValue = null;
        boolean dataWrapperGroupVisibleGet = false;
        boolean dataWrapperNameFocusGet = false;
        boolean splashViewModelInLoading = false;

        // 0xbffff covers bits 0 to 17 plus bit 19; bit 18 (stateHolder) is left out because no
        // view depends on it.
        if (((dirtyFlags & 0xbffffL) != 0)) {

            // 0x90001 is full invalidation (0x80000), a new dataWrapper (0x10000) or a change in
            // slot 0 (0x1). Each later 0x90xxx mask follows the same pattern for its own slot.
            if (((dirtyFlags & 0x90001L) != 0)) {
                ObservableField<CountryList.Country> dataWrapperCountryFullObject = null;
                CountryList.Country dataWrapperCountryFullObjectGet = null;

                if (dataWrapper != null) {
                    // read dataWrapper.countryFullObject
                    dataWrapperCountryFullObject = dataWrapper.getSelectedCountry();
                }
                // Re-registering on every run keeps slot 0 pointed at the current field, so
                // changes to an old view model's field stop reaching onFieldChange.
                updateRegistration(0, dataWrapperCountryFullObject);

                // Builds errorText's label: a country with dial code 44 gives "+44". With no view
                // model, no field or no country, the null is concatenated and the text becomes
                // "+null".
                if (dataWrapperCountryFullObject != null) {
                    // read dataWrapper.countryFullObject.get()
                    dataWrapperCountryFullObjectGet = dataWrapperCountryFullObject.get();
                }

                // read "+" + dataWrapper.countryFullObject.get().dialCode
                dataWrapperCountryFullObjectDialCodeText = "+" + (dataWrapperCountryFullObjectGet != null ? dataWrapperCountryFullObjectGet.getDialCode() : null);
            }
            // getFullName() feeds confirmField's text, not a field of the same name.
            if (((dirtyFlags & 0x90002L) != 0)) {
                ObservableField<String> dataWrapperName = null;

                if (dataWrapper != null) {
                    // read dataWrapper.name
                    dataWrapperName = dataWrapper.getFullName();
                }
                updateRegistration(1, dataWrapperName);

                if (dataWrapperName != null) {
                    // read dataWrapper.name.get()
                    dataWrapperNameGet = dataWrapperName.get();
                }
            }
            // isPhoneValid() supplies rememberCheckBox's checked state, and the inverse listener
            // writes the box back into it.
            if (((dirtyFlags & 0x90004L) != 0)) {
                ObservableBoolean dataWrapperAcceptConditions = null;

                if (dataWrapper != null) {
                    // read dataWrapper.acceptConditions
                    dataWrapperAcceptConditions = dataWrapper.isPhoneValid();
                }
                updateRegistration(2, dataWrapperAcceptConditions);

                if (dataWrapperAcceptConditions != null) {
                    // read dataWrapper.acceptConditions.get()
                    dataWrapperAcceptConditionsGet = dataWrapperAcceptConditions.get();
                }
            }
            // isMarketingOptIn() decides whether the Group is visible.
            if (((dirtyFlags & 0x90008L) != 0)) {
                ObservableBoolean dataWrapperGroupVisible = null;

                if (dataWrapper != null) {
                    // read dataWrapper.groupVisible
                    dataWrapperGroupVisible = dataWrapper.isMarketingOptIn();
                }
                updateRegistration(3, dataWrapperGroupVisible);

                if (dataWrapperGroupVisible != null) {
                    // read dataWrapper.groupVisible.get()
                    dataWrapperGroupVisibleGet = dataWrapperGroupVisible.get();
                }
            }
            // getPhoneNumber() feeds emailField's text.
            if (((dirtyFlags & 0x90010L) != 0)) {
                ObservableField<String> dataWrapperEmail = null;

                if (dataWrapper != null) {
                    // read dataWrapper.email
                    dataWrapperEmail = dataWrapper.getPhoneNumber();
                }
                updateRegistration(4, dataWrapperEmail);

                if (dataWrapperEmail != null) {
                    // read dataWrapper.email.get()
                    dataWrapperEmailGet = dataWrapperEmail.get();
                }
            }
            // getSelectedCountryIndex() is LiveData, so it is registered with
            // updateLiveDataRegistration rather than updateRegistration.
            if (((dirtyFlags & 0x90020L) != 0)) {
                LiveData<Integer> dataWrapperCountrySelectedItem = null;

                if (dataWrapper != null) {
                    // read dataWrapper.countrySelectedItem
                    dataWrapperCountrySelectedItem = dataWrapper.getSelectedCountryIndex();
                }
                // safeUnbox turns a missing LiveData or a null value into 0, so the spinner then
                // selects its first entry.
                updateLiveDataRegistration(5, dataWrapperCountrySelectedItem);

                // read safeUnbox(dataWrapper.countrySelectedItem.getValue())
                dataWrapperCountrySelectedItemGetValueInt0 = ViewDataBinding.safeUnbox(dataWrapperCountrySelectedItem != null ? dataWrapperCountrySelectedItem.getValue() : null);
            }
            // getShowError() supplies showPasswordCheckBox's checked state.
            if (((dirtyFlags & 0x90040L) != 0)) {
                ObservableBoolean dataWrapperSignUpCheck = null;

                if (dataWrapper != null) {
                    // read dataWrapper.signUpCheck
                    dataWrapperSignUpCheck = dataWrapper.getShowError();
                }
                updateRegistration(6, dataWrapperSignUpCheck);

                if (dataWrapperSignUpCheck != null) {
                    // read dataWrapper.signUpCheck.get()
                    dataWrapperSignUpCheckGet = dataWrapperSignUpCheck.get();
                }
            }
            // isAddressValid() decides whether submitButton is enabled.
            if (((dirtyFlags & 0x90080L) != 0)) {
                ObservableBoolean dataWrapperTermsChecked = null;

                if (dataWrapper != null) {
                    // read dataWrapper.termsChecked
                    dataWrapperTermsChecked = dataWrapper.isAddressValid();
                }
                updateRegistration(7, dataWrapperTermsChecked);

                if (dataWrapperTermsChecked != null) {
                    // read dataWrapper.termsChecked.get()
                    dataWrapperTermsCheckedGet = dataWrapperTermsChecked.get();
                }
            }
            // getCountryOptions() supplies the spinner entries; a missing LiveData or null value
            // leaves the list null.
            if (((dirtyFlags & 0x90100L) != 0)) {
                LiveData<List<CountryList.Country>> dataWrapperCountryItems = null;

                if (dataWrapper != null) {
                    // read dataWrapper.countryItems
                    dataWrapperCountryItems = dataWrapper.getCountryOptions();
                }
                updateLiveDataRegistration(8, dataWrapperCountryItems);

                if (dataWrapperCountryItems != null) {
                    // read dataWrapper.countryItems.getValue()
                    dataWrapperCountryItemsGetValue = dataWrapperCountryItems.getValue();
                }
            }
            // isFirstNameValid() feeds emailField's valid state through EditTextBindings.setValid.
            if (((dirtyFlags & 0x90200L) != 0)) {
                ObservableBoolean dataWrapperEmailFocus = null;

                if (dataWrapper != null) {
                    // read dataWrapper.emailFocus
                    dataWrapperEmailFocus = dataWrapper.isFirstNameValid();
                }
                updateRegistration(9, dataWrapperEmailFocus);

                if (dataWrapperEmailFocus != null) {
                    // read dataWrapper.emailFocus.get()
                    dataWrapperEmailFocusGet = dataWrapperEmailFocus.get();
                }
            }
            // getPassword() feeds passwordField's text.
            if (((dirtyFlags & 0x90400L) != 0)) {
                ObservableField<String> dataWrapperPassword = null;

                if (dataWrapper != null) {
                    // read dataWrapper.password
                    dataWrapperPassword = dataWrapper.getPassword();
                }
                updateRegistration(10, dataWrapperPassword);

                if (dataWrapperPassword != null) {
                    // read dataWrapper.password.get()
                    dataWrapperPasswordGet = dataWrapperPassword.get();
                }
            }
            // isLastNameValid() feeds passwordField's valid state.
            if (((dirtyFlags & 0x90800L) != 0)) {
                ObservableBoolean dataWrapperPasswordFocus = null;

                if (dataWrapper != null) {
                    // read dataWrapper.passwordFocus
                    dataWrapperPasswordFocus = dataWrapper.isLastNameValid();
                }
                updateRegistration(11, dataWrapperPasswordFocus);

                if (dataWrapperPasswordFocus != null) {
                    // read dataWrapper.passwordFocus.get()
                    dataWrapperPasswordFocusGet = dataWrapperPasswordFocus.get();
                }
            }
            // 0xb3000 is 0x80000, 0x20000, 0x10000, 0x2000 and 0x1000 combined. The block runs
            // when either view model or either loading source may have changed, because whether
            // the splash state is read depends on its result.
            if (((dirtyFlags & 0xb3000L) != 0)) {
                LiveData<Resource<Unit>> dataWrapperSignUpResult = null;
                Resource<Unit> dataWrapperSignUpResultGetValue = null;

                if (dataWrapper != null) {
                    // read dataWrapper.signUpResult
                    dataWrapperSignUpResult = dataWrapper.getCreateAccountResult();
                }
                updateLiveDataRegistration(12, dataWrapperSignUpResult);

                // A null LiveData or null value gives no status, and null == LOADING is false, so
                // a missing result counts as not loading.
                if (dataWrapperSignUpResult != null) {
                    // read dataWrapper.signUpResult.getValue()
                    dataWrapperSignUpResultGetValue = dataWrapperSignUpResult.getValue();
                }

                // read dataWrapper.signUpResult.getValue().getState() == ResourceState.LOADING
                dataWrapperSignUpResultInLoading = (dataWrapperSignUpResultGetValue != null ? dataWrapperSignUpResultGetValue.getStatus() : null) == ResourceState.LOADING;
                // Records the outcome only in the local copy: bit 21 (0x200000) when loading, bit
                // 20 (0x100000) otherwise. These bits never reach mDirtyFlags; they only choose
                // whether the splash block runs in this pass.
                if ((dirtyFlags & 0xb3000L) != 0) {
                    if (dataWrapperSignUpResultInLoading) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            // getVerificationCode() is LiveData and feeds inputField's text.
            if (((dirtyFlags & 0x94000L) != 0)) {
                LiveData<String> dataWrapperPhone = null;

                if (dataWrapper != null) {
                    // read dataWrapper.phone
                    dataWrapperPhone = dataWrapper.getVerificationCode();
                }
                updateLiveDataRegistration(14, dataWrapperPhone);

                if (dataWrapperPhone != null) {
                    // read dataWrapper.phone.getValue()
                    dataWrapperPhoneGetValue = dataWrapperPhone.getValue();
                }
            }
            // isStateValid() feeds confirmField's valid state and footerText's visibility from one
            // read.
            if (((dirtyFlags & 0x98000L) != 0)) {
                ObservableBoolean dataWrapperNameFocus = null;

                if (dataWrapper != null) {
                    // read dataWrapper.nameFocus
                    dataWrapperNameFocus = dataWrapper.isStateValid();
                }
                updateRegistration(15, dataWrapperNameFocus);

                if (dataWrapperNameFocus != null) {
                    // read dataWrapper.nameFocus.get()
                    dataWrapperNameFocusGet = dataWrapperNameFocus.get();
                }
            }
        }
        // splash loading state is only read while the sign-up result is not loading
        if (((dirtyFlags & 0x100000L) != 0)) {
                // Example: a sign-up status of SUCCESS, or no value at all, sets bit 0x100000. The
                // splash LiveData is then read and observed in slot 13, and a LOADING splash
                // status makes splashViewModelInLoading true.
                LiveData<Resource<Unit>> splashViewModelLoadingState = null;
                Resource<Unit> splashViewModelLoadingStateGetValue = null;

                if (splashViewModel != null) {
                    // read splashViewModel.loadingState
                    splashViewModelLoadingState = splashViewModel.getSplashResult();
                }
                // This runs only in the not-loading branch, so slot 13 is registered only after
                // the sign-up result has been checked.
                updateLiveDataRegistration(13, splashViewModelLoadingState);

                if (splashViewModelLoadingState != null) {
                    // read splashViewModel.loadingState.getValue()
                    splashViewModelLoadingStateGetValue = splashViewModelLoadingState.getValue();
                }

                // A null view model, LiveData or value leaves the status null, which compares
                // false, so the loader is not shown on the splash account.
                splashViewModelInLoading = (splashViewModelLoadingStateGetValue != null ? splashViewModelLoadingStateGetValue.getStatus() : null) == ResourceState.LOADING;
        }
        // loaderChanged reuses the 0xb3000 mask, so the loader is only pushed when one of its
        // inputs may have changed.
        boolean loaderChanged = (dirtyFlags & 0xb3000L) != 0;
        boolean loading = false;
        // Truth table: a LOADING sign-up result gives true without looking at the splash state.
        // Otherwise the splash state decides, so the result is true only when either source is
        // LOADING.
        if (loaderChanged) {
                // read dataWrapper.signUpResult loading ? true : splashViewModel.loadingState loading
                loading = dataWrapperSignUpResultInLoading ? true : splashViewModelInLoading;
        }
        // batch finished

        if ((dirtyFlags & 0x80000L) != 0) {
                // This block, flag 19 only, runs on full invalidation, starting with the
                // constructor's invalidateAll. Listeners are therefore attached once per
                // invalidateAll, not on each value change.
                this.backButton.setOnClickListener(mCallback5);
                this.submitButton.setOnClickListener(mCallback6);
                // Gives the checkbox one content description for checked and one for unchecked,
                // both read from string resources.
                GSWBindingAdapters.setCheckBoxContentDescriptions(this.rememberCheckBox, this.rememberCheckBox.getResources().getString(R.string.accessibility_radio_on), this.rememberCheckBox.getResources().getString(R.string.accessibility_radio_off));
                // The inverse listener writes user toggles back to isPhoneValid(); the null means
                // no extra checked-change callback is attached.
                CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, rememberCheckBoxandroidCheckedAttrChanged);
                GSWBindingAdapters.setCheckBoxContentDescriptions(this.showPasswordCheckBox, this.showPasswordCheckBox.getResources().getString(R.string.accessibility_radio_on), this.showPasswordCheckBox.getResources().getString(R.string.accessibility_radio_off));
                // Same pattern for showPasswordCheckBox, whose toggles write to getShowError().
                CompoundButtonBindingAdapter.setListeners(this.showPasswordCheckBox, null, showPasswordCheckBoxandroidCheckedAttrChanged);
                // Hands EditTextBindings the two inverse listeners that copy emailField's text and
                // validity back to the view model.
                EditTextBindings.bindTextWatcher(this.emailField, emailFieldandroidTextAttrChanged);
                EditTextBindings.bindValidationListener(this.emailField, emailFieldandroidEditorAttrChanged);
                EditTextBindings.bindTextWatcher(this.passwordField, passwordFieldandroidTextAttrChanged);
                EditTextBindings.bindValidationListener(this.passwordField, passwordFieldandroidEditorAttrChanged);
                // The three nulls leave the before-, on- and after-text-changed callbacks unset.
                // Only the inverse listener is attached, and it copies inputField's text into
                // getVerificationCode().
                TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldandroidTextAttrChanged);
                EditTextBindings.bindTextWatcher(this.confirmField, confirmFieldandroidTextAttrChanged);
                EditTextBindings.bindValidationListener(this.confirmField, confirmFieldandroidEditorAttrChanged);
                // The two nulls leave the item-selected and nothing-selected callbacks unset.
                // Selection changes reach only the inverse listener for getSelectedCountryIndex().
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.countrySpinner, null, null, countrySpinnerandroidSelectedItemPositionAttrChanged);
        }
        // Enables submitButton only while isAddressValid() holds true; a null view model or field
        // leaves it disabled.
        if ((dirtyFlags & 0x90080L) != 0) {

                // read android:enabled="@{dataWrapper.termsChecked}"
                this.submitButton.setEnabled(dataWrapperTermsCheckedGet);
        }
        // Pushes the model value into the box, and the box's inverse listener then writes the same
        // value back.
        if ((dirtyFlags & 0x90004L) != 0) {

                // read checked="@{dataWrapper.acceptConditions}"
                CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, dataWrapperAcceptConditionsGet);
        }
        if ((dirtyFlags & 0x90040L) != 0) {

                // read checked="@{dataWrapper.signUpCheck}"
                CompoundButtonBindingAdapter.setChecked(this.showPasswordCheckBox, dataWrapperSignUpCheckGet);
        }
        // Text pushed here comes back through emailFieldandroidTextAttrChanged when the view
        // reports the edit.
        if ((dirtyFlags & 0x90010L) != 0) {

                EditTextBindings.setTextValue(this.emailField, dataWrapperEmailGet);
        }
        // Valid state comes from isFirstNameValid(), separate from the text in getPhoneNumber().
        if ((dirtyFlags & 0x90200L) != 0) {

                EditTextBindings.setValid(this.emailField, dataWrapperEmailFocusGet);
        }
        if ((dirtyFlags & 0x90400L) != 0) {

                EditTextBindings.setTextValue(this.passwordField, dataWrapperPasswordGet);
        }
        if ((dirtyFlags & 0x90800L) != 0) {

                EditTextBindings.setValid(this.passwordField, dataWrapperPasswordFocusGet);
        }
        // Uses the LiveData value from slot 14; a null LiveData or value gives null text.
        if ((dirtyFlags & 0x94000L) != 0) {

                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
                // which stops the text watcher from writing the same value back in a loop.
                TextViewBindingAdapter.setText(this.inputField, dataWrapperPhoneGetValue);
        }
        if ((dirtyFlags & 0x90002L) != 0) {

                EditTextBindings.setTextValue(this.confirmField, dataWrapperNameGet);
        }
        // One value drives two views: confirmField's valid state and footerText's visibility.
        if ((dirtyFlags & 0x98000L) != 0) {

                EditTextBindings.setValid(this.confirmField, dataWrapperNameFocusGet);
                // booleanToVisibility is given the same isStateValid() value as the line above.
                this.footerText.setVisibility(GSWBindingAdapters.booleanToVisibility(dataWrapperNameFocusGet));
        }
        // Pushes the combined flag into the included loader; it is skipped when no input of the
        // 0xb3000 mask changed.
        if (loaderChanged) {

                this.mboundView00.setLoading(loading);
        }
        if ((dirtyFlags & 0x90008L) != 0) {

                // Visibility of every view in the Group follows isMarketingOptIn().
                this.mboundView10.setVisibility(GSWBindingAdapters.booleanToVisibility(dataWrapperGroupVisibleGet));
        }
        if ((dirtyFlags & 0x90100L) != 0) {

                // Items are set before the selection below, so when both change in one pass the
                // index applies to the new list.
                GSWBindingAdapters.setSpinnerItemsRedesign(this.countrySpinner, dataWrapperCountryItemsGetValue);
        }
        if ((dirtyFlags & 0x90020L) != 0) {

                // Index 0 is used when the LiveData or its value is null, via safeUnbox.
                SpinnerBindingAdapters.setSelection(this.countrySpinner, dataWrapperCountrySelectedItemGetValueInt0);
        }
        if ((dirtyFlags & 0x90001L) != 0) {

                // Shows the "+" dial code text built in the 0x90001 block.
                TextViewBindingAdapter.setText(this.errorText, dataWrapperCountryFullObjectDialCodeText);
        }
        // Runs the loader's pending bindings now, after setLoading, so the loader updates in the
        // same pass as this layout.
        executeBindingsOn(mboundView00);
    }

    /**
     * sourceId 1 comes from mCallback5 on backButton and calls onBackPressed; 2 comes from
     * mCallback6 on submitButton and calls onSubmitClicked. A null stateHolder or any other id
     * does nothing. The holder is read at click time, which is why setStateHolder needs no view
     * update.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // stateHolder != null
        boolean stateHolderJavaLangObjectNull = false;
        // stateHolder
        LoginStateHolder stateHolder = this.stateHolder;

        switch(sourceId) {
            case 1: {
                stateHolderJavaLangObjectNull = (stateHolder) != (null);
                if (stateHolderJavaLangObjectNull) {
                    stateHolder.onBackPressed();
                }
                break;
            }
            case 2: {
                stateHolderJavaLangObjectNull = (stateHolder) != (null);
                if (stateHolderJavaLangObjectNull) {
                    stateHolder.onSubmitClicked();
                }
                break;
            }
        }
    }
    /**
     * Runs when the user toggles rememberCheckBox and copies isChecked() into isPhoneValid() on
     * the current dataWrapper. It skips when the model or field is null. Setting the observable
     * marks slot 2 dirty, and the next pass sets the same value back on the box.
     */
    private InverseBindingListener rememberCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataWrapper.acceptConditions
            //         is dataWrapper.acceptConditions.set((boolean) callbackArg_1)
            boolean callbackArg1 = rememberCheckBox.isChecked();
            // dataWrapper != null
            boolean dataWrapperJavaLangObjectNull = false;
            // dataWrapper.acceptConditions
            ObservableBoolean dataWrapperAcceptConditions = null;
            // dataWrapper.acceptConditions != null
            boolean dataWrapperAcceptConditionsJavaLangObjectNull = false;
            // dataWrapper
            CreateAccountViewModel dataWrapper = SignUpBindingImpl.this.dataWrapper;

            dataWrapperJavaLangObjectNull = (dataWrapper) != (null);
            if (dataWrapperJavaLangObjectNull) {

                // The field is fetched again at change time, so the write always goes to the
                // current view model rather than to the one present at binding time.
                dataWrapperAcceptConditions = dataWrapper.isPhoneValid();

                dataWrapperAcceptConditionsJavaLangObjectNull = (dataWrapperAcceptConditions) != (null);
                if (dataWrapperAcceptConditionsJavaLangObjectNull) {

                    dataWrapperAcceptConditions.set(callbackArg1);
                }
            }
        }
    };
    /**
     * Runs when the user toggles showPasswordCheckBox and copies isChecked() into getShowError().
     * The write is skipped when dataWrapper or the field is null.
     */
    private InverseBindingListener showPasswordCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataWrapper.signUpCheck
            //         is dataWrapper.signUpCheck.set((boolean) callbackArg_1)
            boolean callbackArg1 = showPasswordCheckBox.isChecked();
            // dataWrapper
            CreateAccountViewModel dataWrapper = SignUpBindingImpl.this.dataWrapper;
            // dataWrapper.signUpCheck
            ObservableBoolean dataWrapperSignUpCheck = null;
            // dataWrapper != null
            boolean dataWrapperJavaLangObjectNull = false;
            // dataWrapper.signUpCheck != null
            boolean dataWrapperSignUpCheckJavaLangObjectNull = false;

            dataWrapperJavaLangObjectNull = (dataWrapper) != (null);
            if (dataWrapperJavaLangObjectNull) {

                dataWrapperSignUpCheck = dataWrapper.getShowError();

                dataWrapperSignUpCheckJavaLangObjectNull = (dataWrapperSignUpCheck) != (null);
                if (dataWrapperSignUpCheckJavaLangObjectNull) {

                    dataWrapperSignUpCheck.set(callbackArg1);
                }
            }
        }
    };
    /**
     * Runs when emailField reports a text change. It copies the text from
     * EditTextBindings.getTextValue into getPhoneNumber(), which marks slot 4 dirty.
     */
    private InverseBindingListener emailFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataWrapper.email
            //         is dataWrapper.email.set((String) EditTextBindings.getTextValue(emailField))
            // (String) EditTextBindings.getTextValue(emailField)
            String emailFieldJavaLangString = EditTextBindings.getTextValue(emailField);
            // dataWrapper.email != null
            boolean dataWrapperEmailJavaLangObjectNull = false;
            // dataWrapper
            CreateAccountViewModel dataWrapper = SignUpBindingImpl.this.dataWrapper;
            // dataWrapper.email
            ObservableField<String> dataWrapperEmail = null;
            // dataWrapper != null
            boolean dataWrapperJavaLangObjectNull = false;

            dataWrapperJavaLangObjectNull = (dataWrapper) != (null);
            if (dataWrapperJavaLangObjectNull) {

                dataWrapperEmail = dataWrapper.getPhoneNumber();

                dataWrapperEmailJavaLangObjectNull = (dataWrapperEmail) != (null);
                if (dataWrapperEmailJavaLangObjectNull) {

                    dataWrapperEmail.set(emailFieldJavaLangString);
                }
            }
        }
    };
    /**
     * Runs when emailField reports a validity change. It copies EditTextBindings.isValid into
     * isFirstNameValid(), which marks slot 9 dirty.
     */
    private InverseBindingListener emailFieldandroidEditorAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataWrapper.emailFocus
            //         is dataWrapper.emailFocus.set((boolean) EditTextBindings.isValid(emailField))
            // (boolean) EditTextBindings.isValid(emailField)
            boolean emailFieldBoolean = EditTextBindings.isValid(emailField);
            // dataWrapper.emailFocus != null
            boolean dataWrapperEmailFocusJavaLangObjectNull = false;
            // dataWrapper
            CreateAccountViewModel dataWrapper = SignUpBindingImpl.this.dataWrapper;
            // dataWrapper != null
            boolean dataWrapperJavaLangObjectNull = false;
            // dataWrapper.emailFocus
            ObservableBoolean dataWrapperEmailFocus = null;

            dataWrapperJavaLangObjectNull = (dataWrapper) != (null);
            if (dataWrapperJavaLangObjectNull) {

                dataWrapperEmailFocus = dataWrapper.isFirstNameValid();

                dataWrapperEmailFocusJavaLangObjectNull = (dataWrapperEmailFocus) != (null);
                if (dataWrapperEmailFocusJavaLangObjectNull) {

                    dataWrapperEmailFocus.set(emailFieldBoolean);
                }
            }
        }
    };
    /**
     * Copies passwordField's current text into getPassword(), skipping when dataWrapper or the
     * field is null; slot 10 is then dirty.
     */
    private InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataWrapper.password
            //         is dataWrapper.password.set((String) EditTextBindings.getTextValue(passwordField))
            // (String) EditTextBindings.getTextValue(passwordField)
            String passwordFieldJavaLangString = EditTextBindings.getTextValue(passwordField);
            // dataWrapper
            CreateAccountViewModel dataWrapper = SignUpBindingImpl.this.dataWrapper;
            // dataWrapper.password
            ObservableField<String> dataWrapperPassword = null;
            // dataWrapper != null
            boolean dataWrapperJavaLangObjectNull = false;
            // dataWrapper.password != null
            boolean dataWrapperPasswordJavaLangObjectNull = false;

            dataWrapperJavaLangObjectNull = (dataWrapper) != (null);
            if (dataWrapperJavaLangObjectNull) {

                dataWrapperPassword = dataWrapper.getPassword();

                dataWrapperPasswordJavaLangObjectNull = (dataWrapperPassword) != (null);
                if (dataWrapperPasswordJavaLangObjectNull) {

                    dataWrapperPassword.set(passwordFieldJavaLangString);
                }
            }
        }
    };
    /**
     * Copies passwordField's validity into isLastNameValid(), skipping when dataWrapper or the
     * field is null; slot 11 is then dirty.
     */
    private InverseBindingListener passwordFieldandroidEditorAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataWrapper.passwordFocus
            //         is dataWrapper.passwordFocus.set((boolean) EditTextBindings.isValid(passwordField))
            // (boolean) EditTextBindings.isValid(passwordField)
            boolean passwordFieldBoolean = EditTextBindings.isValid(passwordField);
            // dataWrapper
            CreateAccountViewModel dataWrapper = SignUpBindingImpl.this.dataWrapper;
            // dataWrapper.passwordFocus
            ObservableBoolean dataWrapperPasswordFocus = null;
            // dataWrapper != null
            boolean dataWrapperJavaLangObjectNull = false;
            // dataWrapper.passwordFocus != null
            boolean dataWrapperPasswordFocusJavaLangObjectNull = false;

            dataWrapperJavaLangObjectNull = (dataWrapper) != (null);
            if (dataWrapperJavaLangObjectNull) {

                dataWrapperPasswordFocus = dataWrapper.isLastNameValid();

                dataWrapperPasswordFocusJavaLangObjectNull = (dataWrapperPasswordFocus) != (null);
                if (dataWrapperPasswordFocusJavaLangObjectNull) {

                    dataWrapperPasswordFocus.set(passwordFieldBoolean);
                }
            }
        }
    };
    /**
     * Copies inputField's text into the getVerificationCode() LiveData. Unlike the ObservableField
     * listeners, this one writes with setValue.
     */
    private InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataWrapper.phone
            //         is dataWrapper.phone.setValue((String) TextViewBindingAdapter.getTextString(inputField))
            // (String) TextViewBindingAdapter.getTextString(inputField)
            String inputFieldTextString = TextViewBindingAdapter.getTextString(inputField);
            // dataWrapper != null
            boolean dataWrapperJavaLangObjectNull = false;
            // dataWrapper.phone != null
            boolean dataWrapperPhoneJavaLangObjectNull = false;
            // dataWrapper
            CreateAccountViewModel dataWrapper = SignUpBindingImpl.this.dataWrapper;
            // dataWrapper.phone
            MutableLiveData<String> dataWrapperPhone = null;

            dataWrapperJavaLangObjectNull = (dataWrapper) != (null);
            if (dataWrapperJavaLangObjectNull) {

                dataWrapperPhone = dataWrapper.getVerificationCode();

                dataWrapperPhoneJavaLangObjectNull = (dataWrapperPhone) != (null);
                if (dataWrapperPhoneJavaLangObjectNull) {

                    // LiveData.setValue must be called on the main thread; the text watcher that
                    // triggers this listener runs there.
                    dataWrapperPhone.setValue(inputFieldTextString);
                }
            }
        }
    };
    /**
     * Copies confirmField's text into getFullName(), skipping when dataWrapper or the field is
     * null; slot 1 is then dirty.
     */
    private InverseBindingListener confirmFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataWrapper.name
            //         is dataWrapper.name.set((String) EditTextBindings.getTextValue(confirmField))
            // (String) EditTextBindings.getTextValue(confirmField)
            String confirmFieldJavaLangString = EditTextBindings.getTextValue(confirmField);
            // dataWrapper != null
            boolean dataWrapperJavaLangObjectNull = false;
            // dataWrapper.name
            ObservableField<String> dataWrapperName = null;
            // dataWrapper
            CreateAccountViewModel dataWrapper = SignUpBindingImpl.this.dataWrapper;
            // dataWrapper.name != null
            boolean dataWrapperNameJavaLangObjectNull = false;

            dataWrapperJavaLangObjectNull = (dataWrapper) != (null);
            if (dataWrapperJavaLangObjectNull) {

                dataWrapperName = dataWrapper.getFullName();

                dataWrapperNameJavaLangObjectNull = (dataWrapperName) != (null);
                if (dataWrapperNameJavaLangObjectNull) {

                    dataWrapperName.set(confirmFieldJavaLangString);
                }
            }
        }
    };
    /**
     * Copies confirmField's validity into isStateValid(), skipping when dataWrapper or the field
     * is null. That value also controls footerText, so an edit here can show or hide the footer on
     * the next pass.
     */
    private InverseBindingListener confirmFieldandroidEditorAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataWrapper.nameFocus
            //         is dataWrapper.nameFocus.set((boolean) EditTextBindings.isValid(confirmField))
            // (boolean) EditTextBindings.isValid(confirmField)
            boolean confirmFieldBoolean = EditTextBindings.isValid(confirmField);
            // dataWrapper.nameFocus
            ObservableBoolean dataWrapperNameFocus = null;
            // dataWrapper.nameFocus != null
            boolean dataWrapperNameFocusJavaLangObjectNull = false;
            // dataWrapper != null
            boolean dataWrapperJavaLangObjectNull = false;
            // dataWrapper
            CreateAccountViewModel dataWrapper = SignUpBindingImpl.this.dataWrapper;

            dataWrapperJavaLangObjectNull = (dataWrapper) != (null);
            if (dataWrapperJavaLangObjectNull) {

                dataWrapperNameFocus = dataWrapper.isStateValid();

                dataWrapperNameFocusJavaLangObjectNull = (dataWrapperNameFocus) != (null);
                if (dataWrapperNameFocusJavaLangObjectNull) {

                    dataWrapperNameFocus.set(confirmFieldBoolean);
                }
            }
        }
    };
    /**
     * Copies the spinner's selected position into getSelectedCountryIndex().
     * getSelectedItemPosition returns -1 when nothing is selected, and that value is written as
     * is.
     */
    private InverseBindingListener countrySpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dataWrapper.countrySelectedItem
            //         is dataWrapper.countrySelectedItem.setValue((Integer) callbackArg_0)
            // callbackArg_0
            int callbackArg0 = countrySpinner.getSelectedItemPosition();
            // dataWrapper.countrySelectedItem != null
            boolean dataWrapperCountrySelectedItemJavaLangObjectNull = false;
            // dataWrapper
            CreateAccountViewModel dataWrapper = SignUpBindingImpl.this.dataWrapper;
            // dataWrapper.countrySelectedItem
            MutableLiveData<Integer> dataWrapperCountrySelectedItem = null;
            // dataWrapper != null
            boolean dataWrapperJavaLangObjectNull = false;

            dataWrapperJavaLangObjectNull = (dataWrapper) != (null);
            if (dataWrapperJavaLangObjectNull) {

                dataWrapperCountrySelectedItem = dataWrapper.getSelectedCountryIndex();

                dataWrapperCountrySelectedItemJavaLangObjectNull = (dataWrapperCountrySelectedItem) != (null);
                if (dataWrapperCountrySelectedItemJavaLangObjectNull) {

                    // The int position is boxed to Integer for setValue. The new value marks slot
                    // 5 dirty, and the next pass pushes it back through
                    // SpinnerBindingAdapters.setSelection.
                    dataWrapperCountrySelectedItem.setValue(callbackArg0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataWrapper.countryFullObject
        flag 1 (0x2L): dataWrapper.name
        flag 2 (0x4L): dataWrapper.acceptConditions
        flag 3 (0x8L): dataWrapper.groupVisible
        flag 4 (0x10L): dataWrapper.email
        flag 5 (0x20L): dataWrapper.countrySelectedItem
        flag 6 (0x40L): dataWrapper.signUpCheck
        flag 7 (0x80L): dataWrapper.termsChecked
        flag 8 (0x100L): dataWrapper.countryItems
        flag 9 (0x200L): dataWrapper.emailFocus
        flag 10 (0x400L): dataWrapper.password
        flag 11 (0x800L): dataWrapper.passwordFocus
        flag 12 (0x1000L): dataWrapper.signUpResult
        flag 13 (0x2000L): splashViewModel.loadingState
        flag 14 (0x4000L): dataWrapper.phone
        flag 15 (0x8000L): dataWrapper.nameFocus
        flag 16 (0x10000L): dataWrapper
        flag 17 (0x20000L): splashViewModel
        flag 18 (0x40000L): stateHolder
        flag 19 (0x80000L): null
        flag 20 (0x100000L): dataWrapper.signUpResult not loading
        flag 21 (0x200000L): dataWrapper.signUpResult loading
    flag mapping end*/
}
