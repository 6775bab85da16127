/*
 * Binds the profile screen layout to a MyProfileViewModel and a MyProfileHandler. LiveData from
 * the view model fills a text view, toggles two views, drives a loader and selects the country
 * spinner, while eight views forward clicks to the handler and spinner picks flow back into the
 * view model. Setters and LiveData callbacks set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * masks they hit. An included loader binding follows this binding's lifecycle owner, invalidation
 * and pending state, and its bindings are executed last.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding2.SpinnerBindingAdapters;
import app.databinding2.GSWBindingAdapters;
import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.viewmodel.MyProfileViewModel;
import com.belravel.nba.warriors.R;
import app.data2.Resource;
import app.ui.inject.MyProfileHandler;
import app.model.CountryList;
import app.model.UserObject;

import java.util.List;

/**
 * Implements ClickHandler.Listener so that each ClickHandler built in the constructor can reach
 * onClick with its own source id.
 */
public class ProfileScreenBinding extends MyProfileBinding  implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 is the slot count also passed to mapBindings; slot 0, the root, carries one include,
        // the loader layout, which ends up in slot 15 and is cast to LoadingBinding in the
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(0,
            new String[] {"loader_screen"},
            new int[] {15},
            new int[] {com.belravel.nba.warriors.R.layout.loader_screen});
        // Views found by resource id, each with the slot it fills; slots 1 to 13 are not listed
        // here and are filled by mapBindings from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includeToolbarPager, 14);
        sViewsWithIds.put(com.dranotix.tickets.R.id.container, 16);
        sViewsWithIds.put(R.id.createAccountLabel, 17);
        sViewsWithIds.put(R.id.ticketMasterLinkLabel, 18);
        sViewsWithIds.put(R.id.lineDivider, 19);
        sViewsWithIds.put(R.id.yourLocationLabel, 20);
        sViewsWithIds.put(R.id.lineDivider2, 21);
        sViewsWithIds.put(R.id.frameLayoutCountry, 22);
        sViewsWithIds.put(R.id.lineDivider11, 23);
        sViewsWithIds.put(R.id.view11, 24);
        sViewsWithIds.put(R.id.orderHistoryLabel, 25);
        sViewsWithIds.put(R.id.lineDivider3, 26);
        sViewsWithIds.put(R.id.parkingHistoryLabel, 27);
        sViewsWithIds.put(R.id.lineDivider12, 28);
        sViewsWithIds.put(R.id.linkedAccountsLabel, 29);
        sViewsWithIds.put(R.id.lineDivider4, 30);
        sViewsWithIds.put(R.id.imageViewLogo, 31);
        sViewsWithIds.put(R.id.iv_arrow, 32);
        sViewsWithIds.put(R.id.lineDivider6, 33);
        sViewsWithIds.put(R.id.view10, 34);
        sViewsWithIds.put(R.id.accountInfo, 35);
        sViewsWithIds.put(R.id.lineDivider7, 36);
        sViewsWithIds.put(R.id.lineDivider8, 37);
        sViewsWithIds.put(R.id.lineDivider9, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Included loader binding with its own dirty state, so invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings each forward to it.
     */
    @Nullable
    private final LoadingBinding mboundView15;
    /**
     * Shown or hidden together with the loader, from the same showLoader value.
     */
    @NonNull
    private final android.view.View mboundView13;
    /**
     * Click listeners created once in the constructor and attached in executeBindings only when
     * bit 0x80 is set; they never change afterwards, so swapping the handler needs no
     * reattachment.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    // listeners
    private InverseBindingListener spinnerListener = new InverseBindingListener(){
        // Inverse half of the spinner's two-way binding: it copies the selected position into the
        // view model's selectedCountryIndex, and does nothing while either the view model or that
        // LiveData is null. The write fires the LiveData observer, sets bit 0x8, and the next pass
        // feeds the same index back to the spinner.
        @Override
        public void onChange(){
        int spinnerPosInt = countrySpinner.getSelectedItemPosition();
        // Copied into a local so the null check and the use see the same view model.
        MyProfileViewModel myProfileViewModelJava = myProfileViewModel;
        boolean myProfileViewModelJavaDirtyFlag = (myProfileViewModelJava != null);
        if (myProfileViewModelJavaDirtyFlag){
        androidx.lifecycle.MutableLiveData<java.lang.Integer> spinnerPos = myProfileViewModelJava.getSelectedCountryIndex();
        if (spinnerPos != null){
        // setValue is the main-thread LiveData setter, and spinner selection callbacks arrive on
        // the main thread.
        spinnerPos.setValue(spinnerPosInt);
    } }
    }
    };

    /**
     * mapBindings walks the inflated root once and fills a 39-slot array from sIncludes,
     * sViewsWithIds and binding tags; the private constructor then casts each slot to its view
     * type.
     */
    public ProfileScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ProfileScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData fields this binding observes, matching registration slots 0
        // to 4 in executeBindings and the cases in onFieldChange. The remaining arguments are
        // handed over in the superclass's parameter order, so every slot index here must stay in
        // step with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[32]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[20]
            );
        // The binding tags have done their job once mapBindings has matched the views, so they are
        // cleared.
        this.bioText.setTag(null);
        this.rowSeven.setTag(null);
        this.detailsLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (LoadingBinding) bindings[15];
        // Registers the loader as a child binding so it takes part in this binding's rebind cycle.
        setContainedBinding(this.mboundView15);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.birthdayText.setTag(null);
        this.genderText.setTag(null);
        this.websiteText.setTag(null);
        this.interestsText.setTag(null);
        this.teamText.setTag(null);
        this.favoriteText.setTag(null);
        this.memberText.setTag(null);
        this.countrySpinner.setTag(null);
        this.actionRow.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback29 = new ClickHandler(this, 6);
        mCallback26 = new ClickHandler(this, 3);
        mCallback24 = new ClickHandler(this, 1);
        mCallback27 = new ClickHandler(this, 4);
        mCallback30 = new ClickHandler(this, 7);
        mCallback23 = new ClickHandler(this, 8);
        mCallback28 = new ClickHandler(this, 5);
        mCallback25 = new ClickHandler(this, 2);
        // Marks everything dirty and schedules the first binding pass, which is also the pass that
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone hits every mask executeBindings tests except
                // the 0x100 countries check, and the 0xb4 block sets 0x100 whenever the user
                // resource is not loading, so one pass refreshes every view.
                mDirtyFlags = 0x80L;
        }
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included loader may have pending work even when this binding has none.
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 name hint, 1
        // show-spinner flag, 2 user resource, 3 selected country index, 4 countries resource.
        // Returning true tells the framework to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelResult((androidx.lifecycle.MutableLiveData<Resource<UserObject>>) object, fieldId);
            case 3 :
                return onChangeViewModelPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<Resource<List<CountryList.Country>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports, and any other id is ignored; bit
        // 0x1 is read through the 0xa1 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlag, int fieldId) {
        // Bit 0x2 falls in the 0xa2 mask that drives the two visibility views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResult(androidx.lifecycle.MutableLiveData<Resource<UserObject>> ViewModelResult, int fieldId) {
        // Bit 0x4 falls in 0xb4, so a new user resource re-evaluates the loader and possibly the
        // countries resource.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPosition, int fieldId) {
        // Bit 0x8 falls in 0xa8, which re-reads the index and reselects the spinner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<Resource<List<CountryList.Country>>> ViewModelItems, int fieldId) {
        // Bit 0x10 also falls in 0xb4: a countries change re-reads the user resource first,
        // because whether the countries resource counts depends on that status.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included loader's LiveData observers follow the same lifecycle as this
        // screen's observers.
        mboundView15.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setViewModel((MyProfileViewModel) variable);
        }
        else if (21 == variableId) {
            setProfile((MyProfileHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyProfileViewModel ViewModel) {
        // Bit 0x20 is in every view-model mask (0xa1, 0xa2, 0xb4, 0xa8), so a new view model
        // re-reads all its LiveData and moves every registration slot to it. With a null view
        // model each lookup yields null: the text is cleared, the flag is false, the index is 0
        // and the loader is hidden.
        this.myProfileViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable MyProfileHandler Profile) {
        this.profile = Profile;
        // 0x40 is in none of the masks in executeBindings. A new handler takes effect only because
        // click dispatch reads profile at click time.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 6 comes from birthdayText.
            case 6: {
                // localize variables for thread safety
                // profile
                MyProfileHandler profile = this.profile;
                // profile != null
                boolean profileJavaNull = false;



                profileJavaNull = (profile) != (null);
                if (profileJavaNull) {




                    profile.onEditProfileClicked();
                }
                break;
            }
            // Id 3 comes from websiteText.
            case 3: {
                // localize variables for thread safety
                // profile
                MyProfileHandler profile = this.profile;
                // profile != null
                boolean profileJavaNull = false;



                profileJavaNull = (profile) != (null);
                if (profileJavaNull) {




                    profile.onNavigateAccount();
                }
                break;
            }
            // Id 1 comes from bioText.
            case 1: {
                // localize variables for thread safety
                // profile
                MyProfileHandler profile = this.profile;
                // profile != null
                boolean profileJavaNull = false;



                profileJavaNull = (profile) != (null);
                if (profileJavaNull) {




                    profile.onBack();
                }
                break;
            }
            // Id 4 comes from interestsText.
            case 4: {
                // localize variables for thread safety
                // profile
                MyProfileHandler profile = this.profile;
                // profile != null
                boolean profileJavaNull = false;



                profileJavaNull = (profile) != (null);
                if (profileJavaNull) {




                    profile.onLoginClicked();
                }
                break;
            }
            // Id 7 comes from genderText.
            case 7: {
                // localize variables for thread safety
                // profile
                MyProfileHandler profile = this.profile;
                // profile != null
                boolean profileJavaNull = false;



                profileJavaNull = (profile) != (null);
                if (profileJavaNull) {




                    profile.onSignUpClicked();
                }
                break;
            }
            // Id 8 comes from teamText.
            case 8: {
                // localize variables for thread safety
                // profile
                MyProfileHandler profile = this.profile;
                // profile != null
                boolean profileJavaNull = false;



                profileJavaNull = (profile) != (null);
                if (profileJavaNull) {




                    profile.onSignOutClicked();
                }
                break;
            }
            // Id 5 comes from detailsLayout.
            case 5: {
                // localize variables for thread safety
                // profile
                MyProfileHandler profile = this.profile;
                // profile != null
                boolean profileJavaNull = false;



                profileJavaNull = (profile) != (null);
                if (profileJavaNull) {




                    profile.onNavigateHelp();
                }
                break;
            }
            // Id 2 comes from memberText and calls the same handler method as id 8.
            case 2: {
                // localize variables for thread safety
                // profile
                MyProfileHandler profile = this.profile;
                // profile != null
                boolean profileJavaNull = false;



                profileJavaNull = (profile) != (null);
                if (profileJavaNull) {




                    profile.onSignOutClicked();
                }
                break;
            }
            // Ids outside 1 to 8 are ignored.
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: bits set while this pass runs land in the cleared
        // field and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyProfileViewModel viewModel = myProfileViewModel;
        java.lang.String viewModelTitleGetValue = null;
        int viewModelFlagVisibility = 0;
        boolean loadResourceIsLoading = false;
        int selectedCountryIndexGetValue = 0;
        boolean countriesResourceIsLoading = false;
        boolean showLoader = false;

        // 0xbf is the union of every bit the nested blocks test; it leaves out 0x40, so a profile
        // change alone skips every LiveData read.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getNameHint();
                }
                // Moves slot 0's observation to this LiveData, or drops it when null, so later
                // changes arrive through onFieldChange.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<Boolean> viewModelFlag = null;
                if (viewModel != null) {
                    viewModelFlag = viewModel.getShowSpinner();
                }
                updateLiveDataRegistration(1, viewModelFlag);
                // safeUnbox turns a null or unset value into false, so both views stay GONE until
                // the flag is true.
                boolean viewModelFlagGetValue = ViewDataBinding.safeUnbox(viewModelFlag != null ? viewModelFlag.getValue() : null);
                if ((dirtyFlags & 0xa2L) != 0) {
                    // Bits 0x800 and 0x400 record which branch the flag took, in the local copy
                    // only.
                    dirtyFlags |= viewModelFlagGetValue ? 0x800L : 0x400L;
                }
                viewModelFlagVisibility = viewModelFlagGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xb4L) != 0) {
                LiveData<Resource<UserObject>> viewModelLoadResource = null;
                if (viewModel != null) {
                    viewModelLoadResource = viewModel.getUserLiveData();
                }
                updateLiveDataRegistration(2, viewModelLoadResource);
                Resource<UserObject> loadResourceGetValue = null;
                if (viewModelLoadResource != null) {
                    loadResourceGetValue = viewModelLoadResource.getValue();
                }
                // A null resource has no status and counts as not loading.
                loadResourceIsLoading = (loadResourceGetValue != null ? loadResourceGetValue.getStatus() : null) == ResourceState.LOADING;
                if ((dirtyFlags & 0xb4L) != 0) {
                    // 0x100 makes the countries resource be read below
                    dirtyFlags |= loadResourceIsLoading ? 0x200L : 0x100L;
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                LiveData<Integer> viewModelSelectedCountryIndex = null;
                if (viewModel != null) {
                    viewModelSelectedCountryIndex = viewModel.getSelectedCountryIndex();
                }
                updateLiveDataRegistration(3, viewModelSelectedCountryIndex);
                // A null or unset index unboxes to 0, so the spinner is set to its first item.
                selectedCountryIndexGetValue = ViewDataBinding.safeUnbox(viewModelSelectedCountryIndex != null ? viewModelSelectedCountryIndex.getValue() : null);
            }
        }
        // the countries resource only matters while the load resource is not loading
        if ((dirtyFlags & 0x100L) != 0) {
            LiveData<Resource<List<CountryList.Country>>> viewModelCountriesResource = null;
            if (viewModel != null) {
                viewModelCountriesResource = viewModel.getCountriesResource();
            }
            // Slot 4 is re-registered only on this path; while the user resource is loading, the
            // earlier registration stays in place.
            updateLiveDataRegistration(4, viewModelCountriesResource);
            Resource<List<CountryList.Country>> countriesResourceGetValue = null;
            if (viewModelCountriesResource != null) {
                countriesResourceGetValue = viewModelCountriesResource.getValue();
            }
            countriesResourceIsLoading = (countriesResourceGetValue != null ? countriesResourceGetValue.getStatus() : null) == ResourceState.LOADING;
        }
        // For example, the user resource turns LOADING: bit 0x4 sets 0x200, the countries resource
        // is not read, and showLoader is true. Once it stops loading, 0x100 is set instead, and
        // showLoader becomes true only if the countries resource is LOADING.
        long loaderFlags = dirtyFlags & 0xb4L;
        if (loaderFlags != 0) {
            showLoader = loadResourceIsLoading ? true : countriesResourceIsLoading;
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            this.bioText.setOnClickListener(mCallback24);
            this.detailsLayout.setOnClickListener(mCallback28);
            this.birthdayText.setOnClickListener(mCallback29);
            this.genderText.setOnClickListener(mCallback30);
            this.websiteText.setOnClickListener(mCallback26);
            this.interestsText.setOnClickListener(mCallback27);
            this.teamText.setOnClickListener(mCallback23);
            this.memberText.setOnClickListener(mCallback25);
            // Null item callbacks leave only spinnerListener, so a user pick is written back
            // through the inverse binding.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.countrySpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spinnerListener);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Both views follow the show-spinner flag.
            this.rowSeven.setVisibility(viewModelFlagVisibility);
            this.birthdayText.setVisibility(viewModelFlagVisibility);
        }
        if (loaderFlags != 0) {
            this.mboundView15.setLoading(showLoader);
            // The visibility comes from GSWBindingAdapters.booleanToVisibility applied to the same
            // showLoader the loader receives.
            this.mboundView13.setVisibility(GSWBindingAdapters.booleanToVisibility(showLoader));
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The text is the view model's name hint, passed to the adapter even when null.
            TextViewBindingAdapter.setText(this.favoriteText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // Also runs after a user pick, because the inverse binding's write marks bit 0x8.
            SpinnerBindingAdapters.setSelection(this.countrySpinner, selectedCountryIndexGetValue);
        }
        // Runs the included loader's pending bindings last, after setLoading has updated it in
        // this pass.
        executeBindingsOn(mboundView15);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
