/*
 * Holds the views of a profile screen binding together with two bindable variables, a
 * MyProfileHandler and a MyProfileViewModel. The constructor takes thirty-six views in a single
 * call and copies each into a final public field, so callers read views straight from the binding
 * without lookups. Subclasses supply the two setters, and both getters return the protected
 * fields, which are null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.MyProfileHandler;

import com.daltafen.ui.viewmodel.MyProfileViewModel;

public abstract class MyProfileBinding extends ViewDataBinding {

    /**
     * All view fields are public final and set only in the constructor, so they never change after
     * construction.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView bioText;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView badgeImage;

    /**
     * rowOne through rowEleven are typed only as View, so a caller must cast before using any
     * method of a subclass.
     */
    @NonNull
    public final View rowOne;

    @NonNull
    public final View rowTwo;

    @NonNull
    public final View rowThree;

    @NonNull
    public final View rowFour;

    @NonNull
    public final View rowFive;

    @NonNull
    public final View rowSix;

    @NonNull
    public final View rowSeven;

    @NonNull
    public final View rowEight;

    @NonNull
    public final View rowNine;

    @NonNull
    public final View rowTen;

    @NonNull
    public final View rowEleven;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView birthdayText;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView websiteText;

    @NonNull
    public final TextView interestsText;

    @NonNull
    public final TextView teamText;

    @NonNull
    public final TextView favoriteText;

    @NonNull
    public final TextView memberText;

    /**
     * Typed as AppCompatSpinner, so calls for the adapter and the selection need no cast.
     */
    @NonNull
    public final AppCompatSpinner countrySpinner;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final TextView statusText;

    /**
     * Bindable handler variable, set through setProfile below.
     */
    @Bindable
    protected MyProfileHandler profile;

    @Nullable
    public MyProfileHandler getProfile() {
      return profile;
    }

    /**
     * Its abstract setter is declared as setViewModel below, while the getter keeps the name
     * getMyProfileViewModel.
     */
    @Bindable
    protected MyProfileViewModel myProfileViewModel;

    @Nullable
    public MyProfileViewModel getMyProfileViewModel() {
      return myProfileViewModel;
    }

    /**
     * Many parameters share the TextView or View type, so a swapped pair of arguments still
     * compiles and stores the wrong view without any error.
     */
    protected MyProfileBinding(Object bindingComponent,
            View view,
            int localFieldCount,
            TextView nameText,
            TextView bioText,
            NestedScrollView scrollContainer,
            TextView titleText,
            FrameLayout avatarFrame,
            ImageView avatarImage,
            View divider,
            ImageView badgeImage,
            View rowOne,
            View rowTwo,
            View rowThree,
            View rowFour,
            View rowFive,
            View rowSix,
            View rowSeven,
            View rowEight,
            View rowNine,
            View rowTen,
            View rowEleven,
            ConstraintLayout detailsLayout,
            TextView emailText,
            TextView phoneText,
            TextView locationText,
            TextView birthdayText,
            TextView genderText,
            TextView websiteText,
            TextView interestsText,
            TextView teamText,
            TextView favoriteText,
            TextView memberText,
            AppCompatSpinner countrySpinner,
            TextView footerText,
            LinearLayout actionRow,
            View dividerBottom,
            View dividerTop,
            TextView statusText) {
        // localFieldCount sizes the base class's table of observed fields and is passed up before
        // any view is stored.
        super(bindingComponent, view, localFieldCount);
        this.nameText = nameText;
        this.bioText = bioText;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.avatarFrame = avatarFrame;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.badgeImage = badgeImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.rowEleven = rowEleven;
        this.detailsLayout = detailsLayout;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.locationText = locationText;
        this.birthdayText = birthdayText;
        this.genderText = genderText;
        this.websiteText = websiteText;
        this.interestsText = interestsText;
        this.teamText = teamText;
        this.favoriteText = favoriteText;
        this.memberText = memberText;
        this.countrySpinner = countrySpinner;
        this.footerText = footerText;
        this.actionRow = actionRow;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.statusText = statusText;
    }

    public abstract void setProfile(@Nullable MyProfileHandler profile);

    public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);
}
