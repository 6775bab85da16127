/*
 * Binds a profile form layout to a MyProfileViewModel, a PaymentCardsViewModel and a
 * MyProfileHandler. Setters and observer callbacks only set bits in two dirty-flag words and ask
 * for a rebind. executeBindings later takes and clears those bits, reads just the values whose
 * bits are set, and renews observers on the LiveData and ObservableField objects it read. It then
 * pushes text, visibility, input types, colours and click state onto the views. Clicks travel
 * through numbered ClickHandler objects into onClick, which forwards to the current
 * MyProfileHandler, while text watchers and a spinner listener write view values back into the
 * view model's MutableLiveData.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.databinding2.SpinnerBindingAdapters;
import app.menu.CardViewModel;
import app.model.CountryList;
import app.ui.StringResource;
import app.ui.inject.MyProfileHandler;
import app.viewmodel.DiscountsViewModel;
import app.viewmodel.PaymentCardsViewModel;

import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.viewmodel.MyProfileViewModel;
import com.belravel.nba.warriors.R;

import java.util.List;

/**
 * Implements ClickHandler.Listener so every ClickHandler built in the constructor can call back
 * into onClick with its own source id.
 */
public class MyProfileBindingImpl extends MyProfileFormBinding  implements ClickHandler.Listener {

    /**
     * Describes the one included layout. The root view in slot 0 includes loader_screen, and that
     * layout's binding is placed in slot 41 of the 74-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views found by id instead of by a layout tag. The
     * slot numbers are the fixed positions the private constructor reads, so changing a slot here
     * means changing the matching cast there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 74 is the full slot count and matches the size passed to mapBindings in the public
        // constructor; every slot the constructors read is below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(74);
        // The include sits under slot 0 and its binding goes into slot 41.
        sIncludes.setIncludes(0, 
            new String[] {"loader_screen"},
            new int[] {41},
            new int[] {com.belravel.nba.warriors.R.layout.loader_screen});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 40 and 42 to 73 are filled from this id table; slots 0 to 39 and 41 come from
        // layout tags and the include.
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.includeToolbarPager, 40);
        sViewsWithIds.put(com.dranotix.tickets.R.id.container, 42);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.personalDetailsLabel, 43);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lineDivider, 44);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.firstNameLabel, 45);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lastNameLabel, 46);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.emailLabel, 47);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.phoneLabel, 48);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.countryLabel, 49);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.zipCodeLabel, 50);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.paymentsMethodsLabel, 51);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lineDivider2, 52);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.addCreditCardView, 53);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.creditCardIcon, 54);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.addIcon, 55);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lineDivider11, 56);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.orderHistoryLabel, 57);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lineDividerHistoryRows, 58);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lineDivider3, 59);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.view9, 60);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.parkingHistoryLabel, 61);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lineDivider12, 62);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.linkedAccountsLabel, 63);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lineDivider4, 64);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.imageViewLogo, 65);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.iv_arrow, 66);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lineDivider6, 67);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.accountInfo, 68);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lineDivider7, 69);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lineDivider8, 70);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lineDivider9, 71);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.rowChangePassword, 72);
        sViewsWithIds.put(com.belravel.nba.warriors.R.id.lineDivider10, 73);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Error line under the input at zipLayout. Its text comes from viewModel.getPasswordHint() and
     * it is hidden only when that text is empty. lastNameErrorandroidTextAttrChanged copies any
     * change of its text back into the same LiveData.
     */
    @NonNull
    private final android.widget.TextView lastNameError;
    /**
     * Error line driven by viewModel.getHelperText(): text set from it, GONE only for an empty
     * string, and edits written back by emailErrorandroidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView emailError;
    /**
     * Error line driven by viewModel.getErrorText(), following the same show-unless-empty rule and
     * write-back through phoneErrorandroidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView phoneError;
    /**
     * Shown together with searchLayout when viewModel.getUsUser() holds true. zipCodeHiddenDivider
     * always gets the opposite visibility, so after a pass exactly one of the two dividers is
     * shown.
     */
    @NonNull
    private final android.view.View zipCodeVisibleDivider;
    /**
     * Visible when getUsUser() is false or null, because safeUnbox turns a null into false.
     */
    @NonNull
    private final android.view.View zipCodeHiddenDivider;
    /**
     * Error line driven by viewModel.getStatusText(), shown unless that text is empty, and written
     * back by zipCodeErrorandroidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView zipCodeError;
    /**
     * Row that leads to settings.onAddCreditCardClicked() through source id 8. It accepts clicks
     * only while the view model is not editing.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout addCreditCardRow;
    /**
     * Visible when the view model's email-link ObservableField is false and clickable only while
     * not editing; its clicks reach onSecondaryActionClicked through id 15.
     */
    @NonNull
    private final android.widget.TextView secondaryActionText;
    /**
     * Error line driven by viewModel.getSecondaryLabel(), shown unless empty, with edits written
     * back by firstNameErrorandroidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView firstNameError;
    // variables
    @Nullable
    private final android.view.View.OnClickListener addCreditCardClickListener;
    /**
     * Each listener field holds a ClickHandler whose constructor number selects one case in
     * onClick. This one uses 9, is set on hobbyValue and ends in onOrderHistoryClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener orderHistoryClickListener;
    /**
     * Id 6, set on nameLayout. It passes emailInput, the view that shows the country name, to
     * onFieldClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener countryClickListener;
    /**
     * Id 7, set on searchLayout. It passes searchInput to onFieldClicked, and that row is visible
     * only when getUsUser() is true.
     */
    @Nullable
    private final android.view.View.OnClickListener zipCodeClickListener;
    /**
     * Id 12, attached to bioValue with rowsClickable, so it fires onLinkedAccountClicked only
     * while not editing.
     */
    @Nullable
    private final android.view.View.OnClickListener linkedAccountClickListener;
    /**
     * Id 13, set on genderValue, whose visibility follows viewModel.getShowSpinner(); it calls
     * onBirthdayClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener birthdayClickListener;
    /**
     * Id 1, attached to phoneLabel with editButtonClickable. It fires onEditClicked when not
     * editing, or while editing once saveEnabled is true.
     */
    @Nullable
    private final android.view.View.OnClickListener editClickListener;
    /**
     * Id 10, set on birthdayValue; it calls onOccupationClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener occupationClickListener;
    /**
     * Id 11, set on incomeValue; it calls onParkingHistoryClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener parkingHistoryClickListener;
    /**
     * Id 4, set on emailLayout; it passes phoneInput, which shows viewModel.getEmail(), to
     * onFieldClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener emailClickListener;
    /**
     * Id 16, attached to the inherited rootLayout with rowsClickable; it calls onPrivacyClicked
     * only while not editing.
     */
    @Nullable
    private final android.view.View.OnClickListener privacyClickListener;
    /**
     * Id 5, set on interestsLayout; it passes bioInput, which shows viewModel.getPhone(), to
     * onFieldClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener phoneClickListener;
    /**
     * Id 2, set on addressLayout; it passes addressInput, which shows viewModel.getFirstName(), to
     * onFieldClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener firstNameClickListener;
    /**
     * Id 14, attached to occupationValue with rowsClickable; it calls onGenderClicked only while
     * not editing.
     */
    @Nullable
    private final android.view.View.OnClickListener genderClickListener;
    /**
     * Id 15, attached to secondaryActionText with rowsClickable; it calls
     * onSecondaryActionClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener secondaryActionClickListener;
    /**
     * Id 3, set on zipLayout; it passes zipInput, which shows viewModel.getLastName(), to
     * onFieldClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener lastNameClickListener;
    // bit flags marking which bound values need to be rebound
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * In mDirtyFlags, bits 0 to 25 match the observed field ids of onFieldChange, bit 26 marks a
     * new view model, bit 28 a new profile, bit 29 new settings and bit 30 a full refresh. Higher
     * bits and the second word are branch markers that executeBindings sets only on its local
     * copies. The stored mDirtyFlags_1 is only ever cleared; the constructor's invalidateAll
     * replaces both all-ones start values before the first pass.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
    // listeners
    private androidx.databinding.InverseBindingListener lastNameErrorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever lastNameError's text changes, including changes made by executeBindings
        // itself, and copies the displayed text into the view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastNameError
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(MyProfileBindingImpl.this.lastNameError);
            // localize variables for thread safety
            MyProfileViewModel viewModel = MyProfileBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a bound view model the text is dropped; nothing is kept for later.
            if (viewModelJavaLangObjectNull) {
                // This is the same getPasswordHint() LiveData that executeBindings observes as
                // field 18, so the write comes back through onChangeViewModelLastNameError and
                // schedules a rebind for that field.
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastNameError = viewModel.getPasswordHint();
                // viewModel.lastNameError != null
                boolean viewModelLastNameErrorJavaLangObjectNull = (viewModelLastNameError) != (null);
                // A view model that returns a null LiveData simply gets no write.
                if (viewModelLastNameErrorJavaLangObjectNull) {
                    viewModelLastNameError.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailErrorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change of emailError and stores the text in
        // viewModel.getHelperText(), the source executeBindings observes as field 14.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailError
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(MyProfileBindingImpl.this.emailError);
            // localize variables for thread safety
            MyProfileViewModel viewModel = MyProfileBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Skipped while no view model is bound, so changes made before setViewModel are lost.
            if (viewModelJavaLangObjectNull) {
                // The write notifies the observer for field 14, so bit 14 is set and emailError's
                // text and visibility are bound again from the stored value.
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailError = viewModel.getHelperText();
                // viewModel.emailError != null
                boolean viewModelEmailErrorJavaLangObjectNull = (viewModelEmailError) != (null);
                if (viewModelEmailErrorJavaLangObjectNull) {
                    viewModelEmailError.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies phoneError's current text into viewModel.getErrorText(), observed as field 10 by
     * executeBindings.
     */
    private androidx.databinding.InverseBindingListener phoneErrorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneError
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(MyProfileBindingImpl.this.phoneError);
            // localize variables for thread safety
            MyProfileViewModel viewModel = MyProfileBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // After the write, onChangeViewModelPhoneError sets bit 10 and the next pass
                // recomputes phoneError's visibility from the same value.
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneError = viewModel.getErrorText();
                // viewModel.phoneError != null
                boolean viewModelPhoneErrorJavaLangObjectNull = (viewModelPhoneError) != (null);
                if (viewModelPhoneErrorJavaLangObjectNull) {
                    viewModelPhoneError.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies zipCodeError's text into viewModel.getStatusText(), observed as field 2.
     */
    private androidx.databinding.InverseBindingListener zipCodeErrorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCodeError
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(MyProfileBindingImpl.this.zipCodeError);
            // localize variables for thread safety
            MyProfileViewModel viewModel = MyProfileBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // The write feeds back through onChangeViewModelZipCodeError, so an empty string
                // written here hides zipCodeError on the next pass.
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZipCodeError = viewModel.getStatusText();
                // viewModel.zipCodeError != null
                boolean viewModelZipCodeErrorJavaLangObjectNull = (viewModelZipCodeError) != (null);
                if (viewModelZipCodeErrorJavaLangObjectNull) {
                    viewModelZipCodeError.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies firstNameError's text into viewModel.getSecondaryLabel(), observed as field 15.
     */
    private androidx.databinding.InverseBindingListener firstNameErrorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstNameError
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(MyProfileBindingImpl.this.firstNameError);
            // localize variables for thread safety
            MyProfileViewModel viewModel = MyProfileBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // The stored value returns through bit 15 and decides firstNameError's visibility
                // on the next pass.
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstNameError = viewModel.getSecondaryLabel();
                // viewModel.firstNameError != null
                boolean viewModelFirstNameErrorJavaLangObjectNull = (viewModelFirstNameError) != (null);
                if (viewModelFirstNameErrorJavaLangObjectNull) {
                    viewModelFirstNameError.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener countrySpinnerselectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the spinner's selection changes. It reads genderSpinner's selected position
        // and stores it in viewModel.getSelectedCountryIndex(), which executeBindings observes as
        // field 23 and feeds back to SpinnerBindingAdapters.setSelection.
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedCountryIndex
            int callbackArg_0 = MyProfileBindingImpl.this.genderSpinner.getSelectedItemPosition();
            // localize variables for thread safety
            MyProfileViewModel viewModel = MyProfileBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model the chosen position is not recorded anywhere.
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedCountryIndex = viewModel.getSelectedCountryIndex();
                // viewModel.selectedCountryIndex != null
                boolean viewModelSelectedCountryIndexJavaLangObjectNull = (viewModelSelectedCountryIndex) != (null);
                if (viewModelSelectedCountryIndexJavaLangObjectNull) {
                    // The int is autoboxed into the Integer LiveData; on the way back safeUnbox
                    // turns a null into 0.
                    viewModelSelectedCountryIndex.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Finds all 74 views once through mapBindings, using the include table and the id table, then
     * hands the array to the private constructor.
     */
    public MyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the superclass 26, the number of observed local fields (ids 0 to 25 in
     * onFieldChange), followed by the views it keeps; each slot is cast to the view type that
     * position holds.
     */
    private MyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 26
            , (android.widget.TextView) bindings[68]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.ImageView) bindings[55]
            , (androidx.core.widget.NestedScrollView) bindings[42]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[6]
            , (LoadingBinding) bindings[41]
            , (android.widget.ImageView) bindings[65]
            , (android.view.View) bindings[40]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[69]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[58]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[43]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[23]
            );
        // mapBindings located these views through their layout tags; each tag is reset to null
        // once the view is held.
        this.emailInput.setTag(null);
        this.nameLayout.setTag(null);
        this.phoneLabel.setTag(null);
        this.phoneInput.setTag(null);
        this.emailLayout.setTag(null);
        this.addressInput.setTag(null);
        this.addressLayout.setTag(null);
        // Registers countryPicker as a child of this binding. Its pending work is then run by
        // executeBindingsOn at the end of every pass.
        setContainedBinding(this.countryPicker);
        this.zipInput.setTag(null);
        this.zipLayout.setTag(null);
        this.divider9.setTag(null);
        this.bottomLayout.setTag(null);
        this.bioValue.setTag(null);
        // This class's private rootLayout hides the inherited field of the same name. It holds
        // slot 0, the layout root, while super.rootLayout refers to the inherited view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lastNameError = (android.widget.TextView) bindings[11];
        this.lastNameError.setTag(null);
        this.emailError = (android.widget.TextView) bindings[14];
        this.emailError.setTag(null);
        this.phoneError = (android.widget.TextView) bindings[17];
        this.phoneError.setTag(null);
        this.zipCodeVisibleDivider = (android.view.View) bindings[21];
        this.zipCodeVisibleDivider.setTag(null);
        this.zipCodeHiddenDivider = (android.view.View) bindings[22];
        this.zipCodeHiddenDivider.setTag(null);
        this.zipCodeError = (android.widget.TextView) bindings[25];
        this.zipCodeError.setTag(null);
        this.addCreditCardRow = (androidx.constraintlayout.widget.ConstraintLayout) bindings[28];
        this.addCreditCardRow.setTag(null);
        this.secondaryActionText = (android.widget.TextView) bindings[37];
        this.secondaryActionText.setTag(null);
        this.firstNameError = (android.widget.TextView) bindings[8];
        this.firstNameError.setTag(null);
        this.bioInput.setTag(null);
        this.interestsLayout.setTag(null);
        // super is needed because the private field above shadows the inherited rootLayout; this
        // inherited view is the privacy row whose visibility and click state are bound later.
        super.rootLayout.setTag(null);
        this.genderValue.setTag(null);
        this.occupationValue.setTag(null);
        this.birthdayValue.setTag(null);
        this.hobbyValue.setTag(null);
        this.incomeValue.setTag(null);
        this.hobbiesValue.setTag(null);
        this.interestsValue.setTag(null);
        this.genderSpinner.setTag(null);
        this.saveLabel.setTag(null);
        this.cancelLabel.setTag(null);
        this.actionsLayout.setTag(null);
        this.hobbiesList.setTag(null);
        this.interestsList.setTag(null);
        this.searchInput.setTag(null);
        this.searchLayout.setTag(null);
        // Tags the root view with this binding so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        addCreditCardClickListener = new ClickHandler(this, 8);
        // The numbers 1 to 16 are used once each, and each matches exactly one case in onClick, so
        // a new listener needs both a free number here and a new case there.
        orderHistoryClickListener = new ClickHandler(this, 9);
        countryClickListener = new ClickHandler(this, 6);
        zipCodeClickListener = new ClickHandler(this, 7);
        linkedAccountClickListener = new ClickHandler(this, 12);
        birthdayClickListener = new ClickHandler(this, 13);
        editClickListener = new ClickHandler(this, 1);
        occupationClickListener = new ClickHandler(this, 10);
        parkingHistoryClickListener = new ClickHandler(this, 11);
        emailClickListener = new ClickHandler(this, 4);
        privacyClickListener = new ClickHandler(this, 16);
        phoneClickListener = new ClickHandler(this, 5);
        firstNameClickListener = new ClickHandler(this, 2);
        genderClickListener = new ClickHandler(this, 14);
        secondaryActionClickListener = new ClickHandler(this, 15);
        lastNameClickListener = new ClickHandler(this, 3);
        // Called last so every final field and listener exists before the first pass. It replaces
        // the all-ones start flags with bit 30 alone.
        invalidateAll();
    }

    /**
     * Sets only bit 30, which is part of the mask of every view-writing block in executeBindings.
     * The next pass therefore recomputes everything and also attaches the listeners that are
     * guarded by bit 30 alone. The second word is cleared because its bits are derived during the
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Invalidates the contained binding too, so a full refresh reaches its views as well.
        countryPicker.invalidateAll();
        // Only schedules the pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    /**
     * Checks both flag words under the lock, then asks the contained binding outside it; a pending
     * change in countryPicker alone is enough to return true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (countryPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57, 59, 62 and 21 are the variable ids this layout accepts. Any other id leaves the
        // binding unchanged and returns false so the caller can tell the variable was not applied.
        if (57 == variableId) {
            setViewModel((MyProfileViewModel) variable);
        }
        else if (59 == variableId) {
            setCallback((app.viewmodel.DiscountsViewModel) variable);
        }
        else if (62 == variableId) {
            setProfile((app.viewmodel.PaymentCardsViewModel) variable);
        }
        else if (21 == variableId) {
            setSettings((app.ui.inject.MyProfileHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 26 is part of every view-model block mask in executeBindings. A new view model therefore
     * has all its LiveData re-read and every observer moved to the new instance. A null view model
     * leaves texts null, booleans false and the spinner index 0.
     */
    @Override
    public void setViewModel(@Nullable MyProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * The interests is only stored: no dirty bit is set, nothing is notified, and nothing in
     * executeBindings reads it.
     */
    public void setCallback(@Nullable app.viewmodel.DiscountsViewModel Callback) {
        this.interests = Callback;
    }
    /**
     * Bit 28 is part of the card-list masks, so a new profile re-reads both card lists and moves
     * their observers to the new LiveData.
     */
    @Override
    public void setProfile(@Nullable app.viewmodel.PaymentCardsViewModel Profile) {
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * onClick reads this.settings each time a click happens, so a replaced handler takes effect
     * from the next click without waiting for a rebind.
     */
    @Override
    public void setSettings(@Nullable app.ui.inject.MyProfileHandler Settings) {
        this.settings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * localFieldId is the id that executeBindings passed to updateLiveDataRegistration or
     * updateRegistration, and each case sets the dirty bit with that number. Example: the email
     * LiveData registered as 25 changes, so case 25 ORs in 0x2000000 and returns true, which asks
     * for a rebind. Ids outside 0 to 25 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelZipCodeError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCountryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeProfileGswCards((androidx.lifecycle.MutableLiveData<app.data2.Resource<java.util.List<app.menu.CardViewModel>>>) object, fieldId);
            case 5 :
                return onChangeViewModelZipCodeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEditing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelAlternateRowVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelEditButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelOptionalRowsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelPhoneError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCountries((androidx.lifecycle.MutableLiveData<app.data2.Resource<java.util.List<app.model.CountryList.Country>>>) object, fieldId);
            case 12 :
                return onChangeLoaderScreen((LoadingBinding) object, fieldId);
            case 13 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelEmailError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelFirstNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelInterestText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelZipCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelLastNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelHeaderTitle((androidx.lifecycle.MutableLiveData<app.ui.StringResource>) object, fieldId);
            case 20 :
                return onChangeProfileFoodbevCards((androidx.lifecycle.MutableLiveData<app.data2.Resource<java.util.List<app.menu.CardViewModel>>>) object, fieldId);
            case 21 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelHeaderSubtitle((androidx.lifecycle.MutableLiveData<app.ui.StringResource>) object, fieldId);
            case 23 :
                return onChangeViewModelSelectedCountryIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeViewModelSaveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change of the whole observed object; any other fieldId marks nothing
     * and returns false. Every onChange method below follows this pattern with its own bit. Bit 0
     * drives bottomLayout's visibility.
     */
    private boolean onChangeViewModelHeaderVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 feeds only addressInput's text.
     */
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 feeds zipCodeError's text and its visibility.
     */
    private boolean onChangeViewModelZipCodeError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZipCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 feeds emailInput's text, which shows the country name while not editing.
     */
    private boolean onChangeViewModelCountryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 refreshes interestsList's visibility and data; the profile section checks it together
     * with bits 28 and 30.
     */
    private boolean onChangeProfileGswCards(androidx.lifecycle.MutableLiveData<app.data2.Resource<java.util.List<app.menu.CardViewModel>>> ProfileGswCards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 sets the visibility of both zip dividers and of searchLayout.
     */
    private boolean onChangeViewModelZipCodeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelZipCodeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 has the widest reach. The editing state feeds input types, row clickability, the edit
     * button's colour and click state, and whether the country spinner or emailInput is shown.
     */
    private boolean onChangeViewModelEditing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The source here is an ObservableField, not LiveData. Bit 7 drives secondaryActionText and
     * the privacy row visibility.
     */
    private boolean onChangeViewModelAlternateRowVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAlternateRowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 feeds phoneLabel's text.
     */
    private boolean onChangeViewModelEditButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 feeds the visibility of divider9 and genderValue.
     */
    private boolean onChangeViewModelOptionalRowsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOptionalRowsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 feeds phoneError's text and visibility.
     */
    private boolean onChangeViewModelPhoneError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 refreshes the spinner items and, while editing, the spinner visibility through the
     * load state.
     */
    private boolean onChangeViewModelCountries(androidx.lifecycle.MutableLiveData<app.data2.Resource<java.util.List<app.model.CountryList.Country>>> ViewModelCountries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderScreen(LoadingBinding LoaderScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 feeds zipInput's text.
     */
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 feeds emailError's text and visibility.
     */
    private boolean onChangeViewModelEmailError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 feeds firstNameError's text and visibility.
     */
    private boolean onChangeViewModelFirstNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 feeds interestsValue's text.
     */
    private boolean onChangeViewModelInterestText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInterestText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 feeds searchInput's text.
     */
    private boolean onChangeViewModelZipCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZipCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 feeds lastNameError's text and visibility.
     */
    private boolean onChangeViewModelLastNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 re-resolves the header title into saveLabel.
     */
    private boolean onChangeViewModelHeaderTitle(androidx.lifecycle.MutableLiveData<app.ui.StringResource> ViewModelHeaderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 refreshes hobbiesList's visibility and data.
     */
    private boolean onChangeProfileFoodbevCards(androidx.lifecycle.MutableLiveData<app.data2.Resource<java.util.List<app.menu.CardViewModel>>> ProfileFoodbevCards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 feeds bioInput's text.
     */
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 re-resolves the header subtitle into cancelLabel.
     */
    private boolean onChangeViewModelHeaderSubtitle(androidx.lifecycle.MutableLiveData<app.ui.StringResource> ViewModelHeaderSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 re-applies the spinner selection.
     */
    private boolean onChangeViewModelSelectedCountryIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedCountryIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 is also in the editing block's wider mask, so this change re-reads editing. The
     * saveEnabled value itself reaches the edit button only while editing.
     */
    private boolean onChangeViewModelSaveEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 feeds phoneInput's text.
     */
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the contained binding so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        countryPicker.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Applies all pending changes in one pass. It takes the dirty bits, computes each value whose
     * inputs are dirty, renews observer registrations on what it read, then writes the views. A
     * value and the view write that uses it share one mask, so a view is touched only when one of
     * its inputs, its bound variable (bit 26 or 28) or the full-refresh bit 30 changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlagsLocal_1 = 0;
        // Copies and clears the words under the lock. A change that arrives while views are being
        // set marks bits in the fresh words and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlagsLocal_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Reads the variables once, so the whole pass uses one view model and one profile even if
        // a setter runs meanwhile.
        MyProfileViewModel viewModel = this.viewModel;
        PaymentCardsViewModel profile = this.profile;
        Resource<List<CountryList.Country>> viewModelCountriesGetValue = null;
        LiveData<Resource<List<CountryList.Country>>> viewModelCountries = null;
        List<CountryList.Country> viewModelCountriesGetValueData = null;
        // These defaults stay in place when a block is skipped or its source is null: null
        // strings, false booleans and 0 numbers. Each view write below uses the same mask as the
        // block that computed its value.
        int viewModelSelectedCountryIndexGetValue = 0;
        String viewModelZipCodeErrorGetValue = null;
        int zipCodeErrorVisibility = 0;
        int zipCodeHiddenVisibility = 0;
        int privacyContainerVisibility = 0;
        int countryEditTextVisibility = 0;
        int textInputType = 0;
        int secondaryActionVisibility = 0;
        String viewModelCountryNameGetValue = null;
        int phoneErrorVisibility = 0;
        String viewModelInterestTextGetValue = null;
        String viewModelZipCodeGetValue = null;
        int firstNameErrorVisibility = 0;
        String viewModelLastNameErrorGetValue = null;
        String viewModelHeaderTitleResolved = null;
        String viewModelPhoneGetValue = null;
        String viewModelHeaderSubtitleResolved = null;
        String viewModelEmailGetValue = null;
        boolean viewModelEditingGetValue = false;
        String viewModelFirstNameGetValue = null;
        int emailInputType = 0;
        int numberInputType = 0;
        boolean rowsClickable = false;
        int headerLayoutVisibility = 0;
        String viewModelEmailErrorGetValue = null;
        String viewModelFirstNameErrorGetValue = null;
        int lastNameErrorVisibility = 0;
        String viewModelEditButtonTextGetValue = null;
        int emailErrorVisibility = 0;
        boolean viewModelNotEditing = false;
        String viewModelLastNameGetValue = null;
        String viewModelPhoneErrorGetValue = null;
        int optionalRowsVisibility = 0;
        int zipCodeVisibility = 0;

        // 0x47efefef joins the field bits 0 to 3, 5 to 11, 13 to 19 and 21 to 25 with bits 26 and
        // 30. The card-list bits 4 and 20 are handled in the profile section after this one.
        if ((dirtyFlags & 0x47efefefL) != 0) {

            // Each sub-block tests its own field bit plus 26 and 30; 0x44000001, for example, is
            // field 0, a new view model, or a full refresh.
            if ((dirtyFlags & 0x44000001L) != 0) {
                LiveData<Boolean> viewModelHeaderVisible = null;
                if (viewModel != null) {
                    // read viewModel.headerVisible
                    viewModelHeaderVisible = viewModel.isMember();
                }
                // Points the observer for field 0 at the LiveData just read, so its next change
                // arrives as onFieldChange(0). With a null view model the registration is given
                // null.
                updateLiveDataRegistration(0, viewModelHeaderVisible);
                // A missing view model or a null value unboxes to false, and bottomLayout is then
                // GONE.
                boolean viewModelHeaderVisibleGetValue = ViewDataBinding.safeUnbox(viewModelHeaderVisible != null ? viewModelHeaderVisible.getValue() : null);
                if ((dirtyFlags & 0x44000001L) != 0) {
                    // Records which branch was taken in a bit above 31; such bits live only in the
                    // local copies for the rest of the pass.
                    dirtyFlags |= viewModelHeaderVisibleGetValue ? 0x4000000000000000L : 0x2000000000000000L;
                }
                headerLayoutVisibility = viewModelHeaderVisibleGetValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x44000002L) != 0) {
                LiveData<String> viewModelFirstName = null;
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateLiveDataRegistration(1, viewModelFirstName);
                if (viewModelFirstName != null) {
                    viewModelFirstNameGetValue = viewModelFirstName.getValue();
                }
            }

            // A null error string is not treated as empty, so null leaves zipCodeError VISIBLE
            // with no text, and only "" hides it. Example: "" gives GONE, and any non-empty
            // message gives VISIBLE.
            if ((dirtyFlags & 0x44000004L) != 0) {
                LiveData<String> viewModelZipCodeError = null;
                if (viewModel != null) {
                    // read viewModel.zipCodeError
                    viewModelZipCodeError = viewModel.getStatusText();
                }
                updateLiveDataRegistration(2, viewModelZipCodeError);
                if (viewModelZipCodeError != null) {
                    viewModelZipCodeErrorGetValue = viewModelZipCodeError.getValue();
                }
                boolean viewModelZipCodeErrorEmpty = false;
                if (viewModelZipCodeErrorGetValue != null) {
                    viewModelZipCodeErrorEmpty = viewModelZipCodeErrorGetValue.isEmpty();
                }
                if ((dirtyFlags & 0x44000004L) != 0) {
                    dirtyFlagsLocal_1 |= viewModelZipCodeErrorEmpty ? 0x10L : 0x8L;
                }
                zipCodeErrorVisibility = viewModelZipCodeErrorEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x44000008L) != 0) {
                LiveData<String> viewModelCountryName = null;
                if (viewModel != null) {
                    // read viewModel.countryName
                    viewModelCountryName = viewModel.getCountryName();
                }
                updateLiveDataRegistration(3, viewModelCountryName);
                if (viewModelCountryName != null) {
                    viewModelCountryNameGetValue = viewModelCountryName.getValue();
                }
            }

            // getUsUser() true gives zipCodeVisibility VISIBLE and zipCodeHiddenVisibility GONE;
            // false or null gives the reverse.
            if ((dirtyFlags & 0x44000020L) != 0) {
                LiveData<Boolean> viewModelZipCodeVisible = null;
                if (viewModel != null) {
                    // read viewModel.zipCodeVisible
                    viewModelZipCodeVisible = viewModel.getUsUser();
                }
                updateLiveDataRegistration(5, viewModelZipCodeVisible);
                boolean viewModelZipCodeVisibleGetValue = ViewDataBinding.safeUnbox(viewModelZipCodeVisible != null ? viewModelZipCodeVisible.getValue() : null);
                if ((dirtyFlags & 0x44000020L) != 0) {
                    if (viewModelZipCodeVisibleGetValue) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                zipCodeVisibility = viewModelZipCodeVisibleGetValue ? View.VISIBLE : View.GONE;
                zipCodeHiddenVisibility = viewModelZipCodeVisibleGetValue ? View.GONE : View.VISIBLE;
            }

            // 0x45000840 widens the usual mask with saveEnabled (bit 24) and countries (bit 11).
            // The edit button and the country spinner both need the editing value even when only
            // one of those inputs changed.
            if ((dirtyFlags & 0x45000840L) != 0) {
                LiveData<Boolean> viewModelEditing = null;
                if (viewModel != null) {
                    // read viewModel.editing
                    viewModelEditing = viewModel.isEditing();
                }
                updateLiveDataRegistration(6, viewModelEditing);
                viewModelEditingGetValue = ViewDataBinding.safeUnbox(viewModelEditing != null ? viewModelEditing.getValue() : null);
                // Bit 32 set on the true branch means the spinner's visibility depends on the
                // countries' load state; it gates the state check further down.
                if ((dirtyFlags & 0x44000840L) != 0) {
                    if (viewModelEditingGetValue) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x44000040L) != 0) {
                    if (viewModelEditingGetValue) {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlagsLocal_1 |= 0x4L;
                    }
                    else {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlagsLocal_1 |= 0x2L;
                    }
                }
                // With editing false all three input types are 0. With editing true,
                // emailInputType is 33, numberInputType 3 and textInputType 1.
                // countryEditTextVisibility works the other way: emailInput is shown while not
                // editing and is GONE while editing.
                if ((dirtyFlags & 0x44000040L) != 0) {
                    // input types are only enabled while editing
                    emailInputType = viewModelEditingGetValue ? 33 : 0;
                    countryEditTextVisibility = viewModelEditingGetValue ? View.GONE : View.VISIBLE;
                    numberInputType = viewModelEditingGetValue ? 3 : 0;
                    textInputType = viewModelEditingGetValue ? 1 : 0;
                }
                // notEditing is computed under the wider mask because the edit button's colour and
                // clickability need it even when only saveEnabled changed.
                if ((dirtyFlags & 0x45000040L) != 0) {
                    // read !viewModel.editing
                    viewModelNotEditing = !viewModelEditingGetValue;
                    // Bit 57 in the first word and 0x80 in the second both mean editing is true;
                    // together they gate the saveEnabled read further down.
                    if ((dirtyFlags & 0x45000040L) != 0) {
                        if (viewModelNotEditing) {
                            dirtyFlags |= 0x400000000000000L;
                            dirtyFlagsLocal_1 |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x200000000000000L;
                            dirtyFlagsLocal_1 |= 0x80L;
                        }
                    }
                    // rowsClickable is !editing. The linked-account, credit-card,
                    // secondary-action, privacy and gender rows and hobbiesValue accept clicks
                    // only while not editing.
                    if ((dirtyFlags & 0x44000040L) != 0) {
                        rowsClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelNotEditing));
                    }
                }
            }

            // Registered with updateRegistration, not updateLiveDataRegistration, because this
            // source is an ObservableField. True shows the privacy row and hides
            // secondaryActionText; false or null does the opposite.
            if ((dirtyFlags & 0x44000080L) != 0) {
                ObservableField<Boolean> viewModelAlternateRowVisible = null;
                if (viewModel != null) {
                    // read viewModel.alternateRowVisible
                    viewModelAlternateRowVisible = viewModel.getEmailLinkAvailable();
                }
                updateRegistration(7, viewModelAlternateRowVisible);
                boolean viewModelAlternateRowVisibleGet = ViewDataBinding.safeUnbox(viewModelAlternateRowVisible != null ? viewModelAlternateRowVisible.get() : null);
                if ((dirtyFlags & 0x44000080L) != 0) {
                    if (viewModelAlternateRowVisibleGet) {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                privacyContainerVisibility = viewModelAlternateRowVisibleGet ? View.VISIBLE : View.GONE;
                secondaryActionVisibility = viewModelAlternateRowVisibleGet ? View.GONE : View.VISIBLE;
            }

            // The edit button's label is read from viewModel.getNameHint().
            if ((dirtyFlags & 0x44000100L) != 0) {
                LiveData<String> viewModelEditButtonText = null;
                if (viewModel != null) {
                    // read viewModel.editButtonText
                    viewModelEditButtonText = viewModel.getNameHint();
                }
                updateLiveDataRegistration(8, viewModelEditButtonText);
                if (viewModelEditButtonText != null) {
                    viewModelEditButtonTextGetValue = viewModelEditButtonText.getValue();
                }
            }

            // True or false from getShowSpinner() becomes VISIBLE or GONE for divider9 and
            // genderValue, with null treated as false.
            if ((dirtyFlags & 0x44000200L) != 0) {
                LiveData<Boolean> viewModelOptionalRowsVisible = null;
                if (viewModel != null) {
                    // read viewModel.optionalRowsVisible
                    viewModelOptionalRowsVisible = viewModel.getShowSpinner();
                }
                updateLiveDataRegistration(9, viewModelOptionalRowsVisible);
                boolean viewModelOptionalRowsVisibleGetValue = ViewDataBinding.safeUnbox(viewModelOptionalRowsVisible != null ? viewModelOptionalRowsVisible.getValue() : null);
                if ((dirtyFlags & 0x44000200L) != 0) {
                    dirtyFlagsLocal_1 |= viewModelOptionalRowsVisibleGetValue ? 0x40L : 0x20L;
                }
                optionalRowsVisibility = viewModelOptionalRowsVisibleGetValue ? View.VISIBLE : View.GONE;
            }

            // Follows the same rule as the other error lines: null counts as non-empty and keeps
            // phoneError VISIBLE, while "" hides it.
            if ((dirtyFlags & 0x44000400L) != 0) {
                LiveData<String> viewModelPhoneError = null;
                if (viewModel != null) {
                    // read viewModel.phoneError
                    viewModelPhoneError = viewModel.getErrorText();
                }
                updateLiveDataRegistration(10, viewModelPhoneError);
                if (viewModelPhoneError != null) {
                    viewModelPhoneErrorGetValue = viewModelPhoneError.getValue();
                }
                boolean viewModelPhoneErrorEmpty = false;
                if (viewModelPhoneErrorGetValue != null) {
                    viewModelPhoneErrorEmpty = viewModelPhoneErrorGetValue.isEmpty();
                }
                if ((dirtyFlags & 0x44000400L) != 0) {
                    dirtyFlags |= viewModelPhoneErrorEmpty ? 0x4000000000L : 0x2000000000L;
                }
                phoneErrorVisibility = viewModelPhoneErrorEmpty ? View.GONE : View.VISIBLE;
            }

            // viewModelCountries is declared outside this block so the load-state check below can
            // fall back to it; only the data list is taken here, for the spinner items.
            if ((dirtyFlags & 0x44000800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.countries
                    viewModelCountries = viewModel.getCountriesResource();
                }
                updateLiveDataRegistration(11, viewModelCountries);
                if (viewModelCountries != null) {
                    viewModelCountriesGetValue = viewModelCountries.getValue();
                }
                // A null Resource or a Resource with null data hands null to
                // setSpinnerItemsRedesign.
                if (viewModelCountriesGetValue != null) {
                    // read viewModel.countries.getValue().data
                    viewModelCountriesGetValueData = viewModelCountriesGetValue.getData();
                }
            }

            if ((dirtyFlags & 0x44002000L) != 0) {
                LiveData<String> viewModelLastName = null;
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                updateLiveDataRegistration(13, viewModelLastName);
                if (viewModelLastName != null) {
                    viewModelLastNameGetValue = viewModelLastName.getValue();
                }
            }

            // The empty case records its branch in the second word and the non-empty case in the
            // top bit of the first; emailError is GONE only for "".
            if ((dirtyFlags & 0x44004000L) != 0) {
                LiveData<String> viewModelEmailError = null;
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.getHelperText();
                }
                updateLiveDataRegistration(14, viewModelEmailError);
                if (viewModelEmailError != null) {
                    viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                }
                boolean viewModelEmailErrorEmpty = false;
                if (viewModelEmailErrorGetValue != null) {
                    viewModelEmailErrorEmpty = viewModelEmailErrorGetValue.isEmpty();
                }
                if ((dirtyFlags & 0x44004000L) != 0) {
                    if (viewModelEmailErrorEmpty) {
                        dirtyFlagsLocal_1 |= 0x1L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                emailErrorVisibility = viewModelEmailErrorEmpty ? View.GONE : View.VISIBLE;
            }

            // Same rule for firstNameError: only an empty string hides it, and a null string keeps
            // it VISIBLE.
            if ((dirtyFlags & 0x44008000L) != 0) {
                LiveData<String> viewModelFirstNameError = null;
                if (viewModel != null) {
                    // read viewModel.firstNameError
                    viewModelFirstNameError = viewModel.getSecondaryLabel();
                }
                updateLiveDataRegistration(15, viewModelFirstNameError);
                if (viewModelFirstNameError != null) {
                    viewModelFirstNameErrorGetValue = viewModelFirstNameError.getValue();
                }
                boolean viewModelFirstNameErrorEmpty = false;
                if (viewModelFirstNameErrorGetValue != null) {
                    viewModelFirstNameErrorEmpty = viewModelFirstNameErrorGetValue.isEmpty();
                }
                if ((dirtyFlags & 0x44008000L) != 0) {
                    dirtyFlags |= viewModelFirstNameErrorEmpty ? 0x1000000000000L : 0x800000000000L;
                }
                firstNameErrorVisibility = viewModelFirstNameErrorEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x44010000L) != 0) {
                LiveData<String> viewModelInterestText = null;
                if (viewModel != null) {
                    // read viewModel.interestText
                    viewModelInterestText = viewModel.getInterestText();
                }
                updateLiveDataRegistration(16, viewModelInterestText);
                if (viewModelInterestText != null) {
                    viewModelInterestTextGetValue = viewModelInterestText.getValue();
                }
            }

            if ((dirtyFlags & 0x44020000L) != 0) {
                LiveData<String> viewModelZipCode = null;
                if (viewModel != null) {
                    // read viewModel.zipCode
                    viewModelZipCode = viewModel.getZipCode();
                }
                updateLiveDataRegistration(17, viewModelZipCode);
                if (viewModelZipCode != null) {
                    viewModelZipCodeGetValue = viewModelZipCode.getValue();
                }
            }

            // Read from getPasswordHint(), the same LiveData that
            // lastNameErrorandroidTextAttrChanged writes to.
            if ((dirtyFlags & 0x44040000L) != 0) {
                LiveData<String> viewModelLastNameError = null;
                if (viewModel != null) {
                    // read viewModel.lastNameError
                    viewModelLastNameError = viewModel.getPasswordHint();
                }
                updateLiveDataRegistration(18, viewModelLastNameError);
                if (viewModelLastNameError != null) {
                    viewModelLastNameErrorGetValue = viewModelLastNameError.getValue();
                }
                boolean viewModelLastNameErrorEmpty = false;
                if (viewModelLastNameErrorGetValue != null) {
                    viewModelLastNameErrorEmpty = viewModelLastNameErrorGetValue.isEmpty();
                }
                if ((dirtyFlags & 0x44040000L) != 0) {
                    dirtyFlags |= viewModelLastNameErrorEmpty ? 0x40000000000L : 0x20000000000L;
                }
                lastNameErrorVisibility = viewModelLastNameErrorEmpty ? View.GONE : View.VISIBLE;
            }

            // The StringResource is resolved against the root view's context during the pass, and
            // a null value leaves saveLabel with null text.
            if ((dirtyFlags & 0x44080000L) != 0) {
                LiveData<StringResource> viewModelHeaderTitle = null;
                if (viewModel != null) {
                    // read viewModel.headerTitle
                    viewModelHeaderTitle = viewModel.getMemberTitle();
                }
                updateLiveDataRegistration(19, viewModelHeaderTitle);
                StringResource viewModelHeaderTitleGetValue = null;
                if (viewModelHeaderTitle != null) {
                    viewModelHeaderTitleGetValue = viewModelHeaderTitle.getValue();
                }
                if (viewModelHeaderTitleGetValue != null) {
                    // read viewModel.headerTitle.getValue().resolve(context)
                    viewModelHeaderTitleResolved = viewModelHeaderTitleGetValue.resolve(getRoot().getContext());
                }
            }

            if ((dirtyFlags & 0x44200000L) != 0) {
                LiveData<String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(21, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }

            // Resolved the same way as the title, and applied to cancelLabel.
            if ((dirtyFlags & 0x44400000L) != 0) {
                LiveData<StringResource> viewModelHeaderSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.headerSubtitle
                    viewModelHeaderSubtitle = viewModel.getMemberSubtitle();
                }
                updateLiveDataRegistration(22, viewModelHeaderSubtitle);
                StringResource viewModelHeaderSubtitleGetValue = null;
                if (viewModelHeaderSubtitle != null) {
                    viewModelHeaderSubtitleGetValue = viewModelHeaderSubtitle.getValue();
                }
                if (viewModelHeaderSubtitleGetValue != null) {
                    // read viewModel.headerSubtitle.getValue().resolve(context)
                    viewModelHeaderSubtitleResolved = viewModelHeaderSubtitleGetValue.resolve(getRoot().getContext());
                }
            }

            // A null Integer unboxes to 0, and that 0 is what SpinnerBindingAdapters.setSelection
            // receives.
            if ((dirtyFlags & 0x44800000L) != 0) {
                LiveData<Integer> viewModelSelectedCountryIndex = null;
                if (viewModel != null) {
                    // read viewModel.selectedCountryIndex
                    viewModelSelectedCountryIndex = viewModel.getSelectedCountryIndex();
                }
                updateLiveDataRegistration(23, viewModelSelectedCountryIndex);
                viewModelSelectedCountryIndexGetValue = ViewDataBinding.safeUnbox(viewModelSelectedCountryIndex != null ? viewModelSelectedCountryIndex.getValue() : null);
            }

            if ((dirtyFlags & 0x46000000L) != 0) {
                LiveData<String> viewModelEmail = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(25, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
        }

        boolean profileFoodbevCardsNotEmpty = false;
        List<CardViewModel> profileGswCardsGetValueData = null;
        boolean profileGswCardsNotEmpty = false;
        List<CardViewModel> profileFoodbevCardsGetValueData = null;
        // 0x50100010 is bit 28 (new profile) or 30 (full refresh) together with the card bits 20
        // and 4. Each list is refreshed on its own bit or when the profile or everything changed.
        if ((dirtyFlags & 0x50100010L) != 0) {
            if ((dirtyFlags & 0x50000010L) != 0) {
                LiveData<Resource<List<CardViewModel>>> profileGswCards = null;
                if (profile != null) {
                    // read profile.gswCards
                    profileGswCards = profile.getGswCards();
                }
                updateLiveDataRegistration(4, profileGswCards);
                Resource<List<CardViewModel>> profileGswCardsGetValue = null;
                if (profileGswCards != null) {
                    profileGswCardsGetValue = profileGswCards.getValue();
                }
                // Null data counts as size 0. A Resource with an empty list or no data gives
                // notEmpty false, and false is passed to booleanToVisibility for interestsList.
                if (profileGswCardsGetValue != null) {
                    // read profile.gswCards.getValue().data
                    profileGswCardsGetValueData = profileGswCardsGetValue.getData();
                }
                // read profile.gswCards.getValue().data.size() > 0
                profileGswCardsNotEmpty = ((profileGswCardsGetValueData != null) ? profileGswCardsGetValueData.size() : 0) > 0;
            }
            // The same steps for the food and beverage card list, which drives hobbiesList.
            if ((dirtyFlags & 0x50100000L) != 0) {
                LiveData<Resource<List<CardViewModel>>> profileFoodbevCards = null;
                if (profile != null) {
                    // read profile.foodbevCards
                    profileFoodbevCards = profile.getFoodbevCards();
                }
                updateLiveDataRegistration(20, profileFoodbevCards);
                Resource<List<CardViewModel>> profileFoodbevCardsGetValue = null;
                if (profileFoodbevCards != null) {
                    profileFoodbevCardsGetValue = profileFoodbevCards.getValue();
                }
                if (profileFoodbevCardsGetValue != null) {
                    // read profile.foodbevCards.getValue().data
                    profileFoodbevCardsGetValueData = profileFoodbevCardsGetValue.getData();
                }
                // read profile.foodbevCards.getValue().data.size() > 0
                profileFoodbevCardsNotEmpty = ((profileFoodbevCardsGetValueData != null) ? profileFoodbevCardsGetValueData.size() : 0) > 0;
            }
        }

        int countriesLoadedVisibility = 0;
        // Only reached when bit 32 was set above, meaning editing is true. Otherwise
        // countriesLoadedVisibility keeps its default, and countrySpinnerVisibility is GONE
        // anyway.
        if ((dirtyFlags & 0x100000000L) != 0) {
            // Fetched again instead of reusing viewModelCountries, because that local is filled
            // only when the countries block ran; an editing-only change would leave it null. The
            // registration on field 11 is renewed with this object.
            LiveData<Resource<List<CountryList.Country>>> viewModelCountriesForState = (viewModel != null) ? viewModel.getCountriesResource() : viewModelCountries;
            updateLiveDataRegistration(11, viewModelCountriesForState);
            // Example: a SUCCESS status gives VISIBLE. A null Resource gives a null status, which
            // is not SUCCESS, so the spinner stays GONE while the list loads or fails.
            if (viewModelCountriesForState != null) {
                viewModelCountriesGetValue = viewModelCountriesForState.getValue();
            }
            // read viewModel.countries.getValue().state == ResourceState.SUCCESS
            boolean viewModelCountriesLoaded = ((viewModelCountriesGetValue != null) ? viewModelCountriesGetValue.getStatus() : null) == ResourceState.SUCCESS;
            if ((dirtyFlags & 0x100000000L) != 0) {
                dirtyFlags |= viewModelCountriesLoaded ? 0x100000000000000L : 0x80000000000000L;
            }
            countriesLoadedVisibility = viewModelCountriesLoaded ? View.VISIBLE : View.GONE;
        }

        boolean viewModelSaveEnabledGetValue = false;
        int editButtonTextColor = 0;
        // Entered only when editing is true (bit 57 or second-word 0x80), so saveEnabled is read
        // and observed only during editing.
        if ((dirtyFlags & 0x200000000000000L) != 0 || (dirtyFlagsLocal_1 & 0x80L) != 0) {
            LiveData<Boolean> viewModelSaveEnabled = null;
            if (viewModel != null) {
                // read viewModel.saveEnabled
                viewModelSaveEnabled = viewModel.getSaveEnabled();
            }
            updateLiveDataRegistration(24, viewModelSaveEnabled);
            boolean viewModelSaveEnabledUnboxed = ViewDataBinding.safeUnbox(viewModelSaveEnabled != null ? viewModelSaveEnabled.getValue() : null);
            if ((dirtyFlagsLocal_1 & 0x80L) != 0) {
                dirtyFlags |= viewModelSaveEnabledUnboxed ? 0x4000000000000L : 0x2000000000000L;
            }
            if ((dirtyFlags & 0x200000000000000L) != 0) {
                dirtyFlags |= viewModelSaveEnabledUnboxed ? 0x40000000000000L : 0x20000000000000L;
            }
            if ((dirtyFlagsLocal_1 & 0x80L) != 0) {
                viewModelSaveEnabledGetValue = viewModelSaveEnabledUnboxed;
            }
            // While editing, the edit button's colour follows saveEnabled: true gives
            // highLightColor and false gives text_gray_color_25_opacity.
            if ((dirtyFlags & 0x200000000000000L) != 0) {
                editButtonTextColor = ViewDataBinding.getColorFromResource(this.phoneLabel,
                        viewModelSaveEnabledUnboxed ? R.color.highLightColor : R.color.text_gray_color_25_opacity);
            }
        }

        // the country spinner is shown only while editing and once the countries loaded
        int countrySpinnerVisibility = 0;
        // Example: editing with countries loaded shows the spinner; editing while they load hides
        // both the spinner and emailInput; not editing hides the spinner and shows emailInput.
        if ((dirtyFlags & 0x44000840L) != 0) {
            countrySpinnerVisibility = viewModelEditingGetValue ? countriesLoadedVisibility : View.GONE;
        }

        boolean editButtonClickable = false;
        // Outcomes: not editing gives highLightColor and clickable true whatever saveEnabled says.
        // Editing with saveEnabled false keeps the gray colour from above and clickable false.
        // Editing with saveEnabled true gives highLightColor and clickable true.
        if ((dirtyFlags & 0x45000040L) != 0) {
            if (viewModelNotEditing) {
                editButtonTextColor = ViewDataBinding.getColorFromResource(this.phoneLabel, R.color.highLightColor);
            }
            editButtonClickable = viewModelNotEditing ? true : viewModelSaveEnabledGetValue;
        }
        else {
            editButtonTextColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x44000040L) != 0) {
            // setInputType runs behind an SDK level check of 3, while visibility and click state
            // below are applied regardless. phoneInput takes emailInputType; bioInput and
            // searchInput take numberInputType; emailInput, addressInput and zipInput take
            // textInputType.
            if (getBuildSdkInt() >= 3) {
                this.emailInput.setInputType(textInputType);
                this.phoneInput.setInputType(emailInputType);
                this.addressInput.setInputType(textInputType);
                this.zipInput.setInputType(textInputType);
                this.bioInput.setInputType(numberInputType);
                this.searchInput.setInputType(numberInputType);
            }
            this.emailInput.setVisibility(countryEditTextVisibility);
            // setOnClick with a flag attaches the listener and sets the view's clickable state, so
            // while editing these rows hold their listener but are not clickable.
            ViewBindingAdapter.setOnClick(this.bioValue, linkedAccountClickListener, rowsClickable);
            ViewBindingAdapter.setOnClick(this.addCreditCardRow, addCreditCardClickListener, rowsClickable);
            ViewBindingAdapter.setOnClick(this.secondaryActionText, secondaryActionClickListener, rowsClickable);
            ViewBindingAdapter.setOnClick(super.rootLayout, privacyClickListener, rowsClickable);
            ViewBindingAdapter.setOnClick(this.occupationValue, genderClickListener, rowsClickable);
            this.hobbiesValue.setClickable(rowsClickable);
        }
        if ((dirtyFlags & 0x44000008L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelCountryNameGetValue);
        }
        // Guarded by bit 30 alone. These listeners and watchers never change, so they are attached
        // only on a full refresh such as the one the constructor asks for, not on every pass.
        if ((dirtyFlags & 0x40000000L) != 0) {
            this.nameLayout.setOnClickListener(countryClickListener);
            this.emailLayout.setOnClickListener(emailClickListener);
            this.addressLayout.setOnClickListener(firstNameClickListener);
            this.zipLayout.setOnClickListener(lastNameClickListener);
            // Only the fifth argument is filled. Each watcher calls its inverse listener on every
            // text change, pushing the text into the matching view-model LiveData.
            TextViewBindingAdapter.setTextWatcher(this.lastNameError, null, null, null, lastNameErrorandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailError, null, null, null, emailErrorandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneError, null, null, null, phoneErrorandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.zipCodeError, null, null, null, zipCodeErrorandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstNameError, null, null, null, firstNameErrorandroidTextAttrChanged);
            this.interestsLayout.setOnClickListener(phoneClickListener);
            this.genderValue.setOnClickListener(birthdayClickListener);
            this.birthdayValue.setOnClickListener(occupationClickListener);
            this.hobbyValue.setOnClickListener(orderHistoryClickListener);
            this.incomeValue.setOnClickListener(parkingHistoryClickListener);
            // Only the inverse listener is passed, so a selection change just writes the position
            // back. No selected or nothing-selected interests runs.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.genderSpinner, null, null, countrySpinnerselectedItemPositionAttrChanged);
            this.searchLayout.setOnClickListener(zipCodeClickListener);
        }
        // Sets the edit button's label from getNameHint().
        if ((dirtyFlags & 0x44000100L) != 0) {
            TextViewBindingAdapter.setText(this.phoneLabel, viewModelEditButtonTextGetValue);
        }
        // Uses the same mask under which editButtonTextColor and editButtonClickable were
        // computed, so both are always fresh when applied.
        if ((dirtyFlags & 0x45000040L) != 0) {
            this.phoneLabel.setTextColor(editButtonTextColor);
            ViewBindingAdapter.setOnClick(this.phoneLabel, editClickListener, editButtonClickable);
        }
        if ((dirtyFlags & 0x46000000L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x44000002L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x44002000L) != 0) {
            TextViewBindingAdapter.setText(this.zipInput, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0x44000200L) != 0) {
            this.divider9.setVisibility(optionalRowsVisibility);
            this.genderValue.setVisibility(optionalRowsVisibility);
        }
        if ((dirtyFlags & 0x44000001L) != 0) {
            this.bottomLayout.setVisibility(headerLayoutVisibility);
        }
        if ((dirtyFlags & 0x44040000L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameError, viewModelLastNameErrorGetValue);
            this.lastNameError.setVisibility(lastNameErrorVisibility);
        }
        if ((dirtyFlags & 0x44004000L) != 0) {
            TextViewBindingAdapter.setText(this.emailError, viewModelEmailErrorGetValue);
            this.emailError.setVisibility(emailErrorVisibility);
        }
        if ((dirtyFlags & 0x44000400L) != 0) {
            TextViewBindingAdapter.setText(this.phoneError, viewModelPhoneErrorGetValue);
            this.phoneError.setVisibility(phoneErrorVisibility);
        }
        // searchLayout shares zipCodeVisibility with the visible divider, so the zip row and its
        // divider appear and disappear together.
        if ((dirtyFlags & 0x44000020L) != 0) {
            this.zipCodeVisibleDivider.setVisibility(zipCodeVisibility);
            this.zipCodeHiddenDivider.setVisibility(zipCodeHiddenVisibility);
            this.searchLayout.setVisibility(zipCodeVisibility);
        }
        if ((dirtyFlags & 0x44000004L) != 0) {
            TextViewBindingAdapter.setText(this.zipCodeError, viewModelZipCodeErrorGetValue);
            this.zipCodeError.setVisibility(zipCodeErrorVisibility);
        }
        // The inherited rootLayout gets the privacy visibility and secondaryActionText the
        // opposite, so only one of the two rows shows.
        if ((dirtyFlags & 0x44000080L) != 0) {
            this.secondaryActionText.setVisibility(secondaryActionVisibility);
            super.rootLayout.setVisibility(privacyContainerVisibility);
        }
        if ((dirtyFlags & 0x44008000L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameError, viewModelFirstNameErrorGetValue);
            this.firstNameError.setVisibility(firstNameErrorVisibility);
        }
        if ((dirtyFlags & 0x44200000L) != 0) {
            TextViewBindingAdapter.setText(this.bioInput, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x44010000L) != 0) {
            TextViewBindingAdapter.setText(this.interestsValue, viewModelInterestTextGetValue);
        }
        // Pushes the stored index to the spinner. A change the user makes comes back through
        // countrySpinnerselectedItemPositionAttrChanged into the same LiveData.
        if ((dirtyFlags & 0x44800000L) != 0) {
            SpinnerBindingAdapters.setSelection(this.genderSpinner, viewModelSelectedCountryIndexGetValue);
        }
        // Uses the editing-plus-countries mask, so either a load-state change or an editing change
        // recomputes it.
        if ((dirtyFlags & 0x44000840L) != 0) {
            this.genderSpinner.setVisibility(countrySpinnerVisibility);
        }
        // Items come from the countries Resource's data, and null data is passed on as null.
        if ((dirtyFlags & 0x44000800L) != 0) {
            GSWBindingAdapters.setSpinnerItemsRedesign(this.genderSpinner, viewModelCountriesGetValueData);
        }
        if ((dirtyFlags & 0x44080000L) != 0) {
            TextViewBindingAdapter.setText(this.saveLabel, viewModelHeaderTitleResolved);
        }
        if ((dirtyFlags & 0x44400000L) != 0) {
            TextViewBindingAdapter.setText(this.cancelLabel, viewModelHeaderSubtitleResolved);
        }
        // The food and beverage list goes to hobbiesList and the other list to interestsList, each
        // shown only when it has at least one card.
        if ((dirtyFlags & 0x50100000L) != 0) {
            this.hobbiesList.setVisibility(GSWBindingAdapters.booleanToVisibility(profileFoodbevCardsNotEmpty));
            GSWBindingAdapters.setRecyclerViewData(this.hobbiesList, profileFoodbevCardsGetValueData);
        }
        if ((dirtyFlags & 0x50000010L) != 0) {
            this.interestsList.setVisibility(GSWBindingAdapters.booleanToVisibility(profileGswCardsNotEmpty));
            GSWBindingAdapters.setRecyclerViewData(this.interestsList, profileGswCardsGetValueData);
        }
        if ((dirtyFlags & 0x44020000L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelZipCodeGetValue);
        }
        // Runs the contained binding's pending work at the end of this pass, after this binding's
        // own views are set.
        executeBindingsOn(countryPicker);
    }
    // interests impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number given to the ClickHandler in the constructor. Each case copies
        // settings into a local so a concurrent setSettings cannot null it between the check and
        // the call, and does nothing when no handler is set.
        switch(sourceId) {
            case 1: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from phoneLabel, which is clickable when not editing or, while
                    // editing, once saveEnabled is true.
                    settings.onEditClicked();
                }
                break;
            }
            // Cases 2 to 7 all call onFieldClicked and differ only in the input they pass.
            // Example: a click on zipLayout fires id 3, which passes zipInput.
            case 2: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from addressLayout; addressInput holds getFirstName().
                    settings.onFieldClicked(this.addressInput);
                }
                break;
            }
            case 3: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from zipLayout; zipInput holds getLastName().
                    settings.onFieldClicked(this.zipInput);
                }
                break;
            }
            case 4: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from emailLayout; phoneInput holds getEmail().
                    settings.onFieldClicked(this.phoneInput);
                }
                break;
            }
            case 5: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from interestsLayout; bioInput holds getPhone().
                    settings.onFieldClicked(this.bioInput);
                }
                break;
            }
            case 6: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from nameLayout; emailInput holds the country name and is itself
                    // GONE while editing.
                    settings.onFieldClicked(this.emailInput);
                }
                break;
            }
            case 7: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from searchLayout, which is visible only when getUsUser() is true;
                    // searchInput holds getZipCode().
                    settings.onFieldClicked(this.searchInput);
                }
                break;
            }
            case 8: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from addCreditCardRow, which accepts clicks only while not editing.
                    settings.onAddCreditCardClicked();
                }
                break;
            }
            case 9: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from hobbyValue, whose listener is set once on a full refresh.
                    settings.onOrderHistoryClicked();
                }
                break;
            }
            case 10: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from birthdayValue.
                    settings.onOccupationClicked();
                }
                break;
            }
            case 11: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from incomeValue.
                    settings.onParkingHistoryClicked();
                }
                break;
            }
            case 12: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from bioValue, which is clickable only while not editing.
                    settings.onLinkedAccountClicked();
                }
                break;
            }
            case 13: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from genderValue, whose visibility follows getShowSpinner().
                    settings.onBirthdayClicked();
                }
                break;
            }
            case 14: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from occupationValue, which is clickable only while not editing.
                    settings.onGenderClicked();
                }
                break;
            }
            case 15: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from secondaryActionText, visible when the email-link field is false
                    // and clickable only while not editing.
                    settings.onSecondaryActionClicked();
                }
                break;
            }
            case 16: {
                // settings
                MyProfileHandler settings = this.settings;
                // settings != null
                boolean settingsJavaLangObjectNull = (settings) != (null);
                if (settingsJavaLangObjectNull) {
                    // Reached from the inherited rootLayout, visible when the email-link field is
                    // true and clickable only while not editing.
                    settings.onPrivacyClicked();
                }
                break;
            }
            // Ids outside 1 to 16 do nothing.
            default:
                break;
        }
    }
}
