package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ProfileScreenBinding: the views that ProfileScreenBinding binds, and its variables.
 */
public abstract class ProfileScreenBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView accountInfo;
    @NonNull
    public final android.widget.TextView backButton;
    @NonNull
    public final androidx.core.widget.NestedScrollView container;
    @NonNull
    public final android.widget.TextView createAccountLabel;
    @NonNull
    public final android.widget.FrameLayout frameLayoutCountry;
    @NonNull
    public final android.widget.ImageView imageViewLogo;
    @NonNull
    public final android.view.View includeToolbarPager;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.view.View lineDivider;
    @NonNull
    public final android.view.View lineDivider11;
    @NonNull
    public final android.view.View lineDivider12;
    @NonNull
    public final android.view.View lineDivider2;
    @NonNull
    public final android.view.View lineDivider3;
    @NonNull
    public final android.view.View lineDivider4;
    @NonNull
    public final android.view.View nameDivider;
    @NonNull
    public final android.view.View lineDivider6;
    @NonNull
    public final android.view.View lineDivider7;
    @NonNull
    public final android.view.View lineDivider8;
    @NonNull
    public final android.view.View lineDivider9;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout helpButton;
    @NonNull
    public final android.widget.TextView linkedAccountsLabel;
    @NonNull
    public final android.widget.TextView orderHistoryLabel;
    @NonNull
    public final android.widget.TextView parkingHistoryLabel;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView linkedAccountsAction;
    @NonNull
    public final android.widget.TextView parkingHistoryAction;
    @NonNull
    public final android.widget.TextView ticketMasterSection;
    @NonNull
    public final android.widget.TextView signOutButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView tvLinkedFacebookAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner countrySpinner;
    @NonNull
    public final android.widget.TextView ticketMasterLinkLabel;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.view.View view10;
    @NonNull
    public final android.view.View view11;
    @NonNull
    public final android.widget.TextView yourLocationLabel;

    @Bindable
    protected com.daltafen.ui.viewmodel.MyProfileViewModel mViewModel;

    @Bindable
    protected app.ui.inject.MyProfileHandler mProfile;

    protected ProfileScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView accountInfo,
        android.widget.TextView backButton,
        androidx.core.widget.NestedScrollView container,
        android.widget.TextView createAccountLabel,
        android.widget.FrameLayout frameLayoutCountry,
        android.widget.ImageView imageViewLogo,
        android.view.View includeToolbarPager,
        android.widget.ImageView ivArrow,
        android.view.View lineDivider,
        android.view.View lineDivider11,
        android.view.View lineDivider12,
        android.view.View lineDivider2,
        android.view.View lineDivider3,
        android.view.View lineDivider4,
        android.view.View nameDivider,
        android.view.View lineDivider6,
        android.view.View lineDivider7,
        android.view.View lineDivider8,
        android.view.View lineDivider9,
        androidx.constraintlayout.widget.ConstraintLayout helpButton,
        android.widget.TextView linkedAccountsLabel,
        android.widget.TextView orderHistoryLabel,
        android.widget.TextView parkingHistoryLabel,
        android.widget.TextView nameText,
        android.widget.TextView linkedAccountsAction,
        android.widget.TextView parkingHistoryAction,
        android.widget.TextView ticketMasterSection,
        android.widget.TextView signOutButton,
        android.widget.TextView titleText,
        android.widget.TextView tvLinkedFacebookAction,
        androidx.appcompat.widget.AppCompatSpinner countrySpinner,
        android.widget.TextView ticketMasterLinkLabel,
        android.widget.LinearLayout headerLayout,
        android.view.View view10,
        android.view.View view11,
        android.widget.TextView yourLocationLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInfo = accountInfo;
        this.backButton = backButton;
        this.container = container;
        this.createAccountLabel = createAccountLabel;
        this.frameLayoutCountry = frameLayoutCountry;
        this.imageViewLogo = imageViewLogo;
        this.includeToolbarPager = includeToolbarPager;
        this.ivArrow = ivArrow;
        this.lineDivider = lineDivider;
        this.lineDivider11 = lineDivider11;
        this.lineDivider12 = lineDivider12;
        this.lineDivider2 = lineDivider2;
        this.lineDivider3 = lineDivider3;
        this.lineDivider4 = lineDivider4;
        this.nameDivider = nameDivider;
        this.lineDivider6 = lineDivider6;
        this.lineDivider7 = lineDivider7;
        this.lineDivider8 = lineDivider8;
        this.lineDivider9 = lineDivider9;
        this.helpButton = helpButton;
        this.linkedAccountsLabel = linkedAccountsLabel;
        this.orderHistoryLabel = orderHistoryLabel;
        this.parkingHistoryLabel = parkingHistoryLabel;
        this.nameText = nameText;
        this.linkedAccountsAction = linkedAccountsAction;
        this.parkingHistoryAction = parkingHistoryAction;
        this.ticketMasterSection = ticketMasterSection;
        this.signOutButton = signOutButton;
        this.titleText = titleText;
        this.tvLinkedFacebookAction = tvLinkedFacebookAction;
        this.countrySpinner = countrySpinner;
        this.ticketMasterLinkLabel = ticketMasterLinkLabel;
        this.headerLayout = headerLayout;
        this.view10 = view10;
        this.view11 = view11;
        this.yourLocationLabel = yourLocationLabel;
    }

    public abstract void setViewModel(@Nullable com.daltafen.ui.viewmodel.MyProfileViewModel mViewModel);

    public abstract void setProfile(@Nullable app.ui.inject.MyProfileHandler mProfile);
}
