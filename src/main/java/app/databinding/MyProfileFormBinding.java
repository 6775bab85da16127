/*
 * Gives typed, final access to the views of a profile editing form: labels, text inputs, a
 * spinner, two recycler lists, many dividers and a nested LoadingBinding named countryPicker. It
 * also carries four bindable variables: a MyProfileViewModel, a PaymentCardsViewModel, a
 * DiscountsViewModel and a MyProfileHandler. A concrete subclass passes all views into the single
 * constructor in a fixed positional order and implements the setters. Each getter returns its
 * protected field directly, so a variable reads as null until subclass code assigns it.
 */
package app.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.MyProfileHandler;
import app.viewmodel.DiscountsViewModel;
import app.viewmodel.PaymentCardsViewModel;
import com.daltafen.ui.viewmodel.MyProfileViewModel;

public abstract class MyProfileFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final LinearLayout addressLayout;

  /**
   * Typed as LoadingBinding, so this holds a nested binding for an included layout, not a view.
   * Reach that layout's views through this object's fields.
   */
  @NonNull
  public final LoadingBinding countryPicker;

  @NonNull
  public final ImageView flagImage;

  /**
   * The dividers are all plain View parameters in one long positional list. If two arguments are
   * swapped in a subclass call, the code still compiles but the wrong view lands in the field.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final TextView zipLabel;

  @NonNull
  public final LinearLayout zipLayout;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider14;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView birthdayLabel;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final TextView occupationLabel;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final TextView hobbyLabel;

  @NonNull
  public final EditText bioInput;

  @NonNull
  public final TextView bioLabel;

  @NonNull
  public final LinearLayout interestsLayout;

  @NonNull
  public final LinearLayout hobbiesLayout;

  @NonNull
  public final TextView birthdayValue;

  @NonNull
  public final TextView genderValue;

  @NonNull
  public final TextView occupationValue;

  @NonNull
  public final TextView incomeValue;

  @NonNull
  public final TextView hobbyValue;

  @NonNull
  public final TextView bioValue;

  @NonNull
  public final TextView interestsValue;

  @NonNull
  public final TextView hobbiesValue;

  /**
   * Kept as AppCompatSpinner rather than a plain View, so callers can reach spinner methods
   * without a cast.
   */
  @NonNull
  public final AppCompatSpinner genderSpinner;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final View actionDivider;

  /**
   * interestsList and hobbiesList share the RecyclerView type and sit next to each other in the
   * constructor. Their argument order decides which list each field refers to.
   */
  @NonNull
  public final RecyclerView interestsList;

  @NonNull
  public final RecyclerView hobbiesList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchLabel;

  @NonNull
  public final LinearLayout searchLayout;

  @Bindable
  protected MyProfileViewModel viewModel;

  @Nullable
  public MyProfileViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Named profile but typed PaymentCardsViewModel. Subclasses assign it through setProfile.
   */
  @Bindable
  protected PaymentCardsViewModel profile;

  @Nullable
  public PaymentCardsViewModel getProfile() {
    return profile;
  }

  /**
   * Has a getter but no abstract setter in this class. Only subclass code can assign it.
   */
  @Bindable
  protected DiscountsViewModel interests;

  @Nullable
  public DiscountsViewModel getInterests() {
    return interests;
  }

  /**
   * Holds a handler object rather than a view model. Subclasses assign it through setSettings.
   */
  @Bindable
  protected MyProfileHandler settings;

  @Nullable
  public MyProfileHandler getSettings() {
    return settings;
  }

  /**
   * After the three ViewDataBinding arguments, each parameter maps to the field of the same name.
   * Callers must keep this order, because many neighbouring parameters share a type (View,
   * TextView, EditText, LinearLayout) and a mix-up is not caught when compiling.
   */
  protected MyProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout headerLayout, ImageView avatarImage,
      NestedScrollView scrollView, EditText emailInput, TextView nameLabel,
      LinearLayout nameLayout, ImageView nameIcon, TextView phoneLabel, EditText phoneInput,
      TextView emailLabel, LinearLayout emailLayout, EditText addressInput, TextView addressLabel,
      LinearLayout addressLayout, LoadingBinding countryPicker, ImageView flagImage,
      View divider1, ImageView countryIcon, EditText zipInput, TextView zipLabel,
      LinearLayout zipLayout, View divider2, View divider3, View divider4, View divider5,
      View divider6, View divider7, View divider8, View divider9, View divider10, View divider11,
      View divider12, View divider13, View divider14, LinearLayout bottomLayout,
      ConstraintLayout rootLayout, TextView birthdayLabel, TextView genderLabel,
      TextView occupationLabel, TextView incomeLabel, TextView hobbyLabel, EditText bioInput,
      TextView bioLabel, LinearLayout interestsLayout, LinearLayout hobbiesLayout,
      TextView birthdayValue, TextView genderValue, TextView occupationValue, TextView incomeValue,
      TextView hobbyValue, TextView bioValue, TextView interestsValue, TextView hobbiesValue,
      AppCompatSpinner genderSpinner, TextView saveLabel, TextView cancelLabel,
      LinearLayout actionsLayout, View actionDivider, RecyclerView interestsList,
      RecyclerView hobbiesList, EditText searchInput, TextView searchLabel,
      LinearLayout searchLayout) {
    // Only the three leading arguments reach ViewDataBinding, which uses _localFieldCount to size
    // its table of observed fields. The remaining assignments store each argument without checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.scrollView = scrollView;
    this.emailInput = emailInput;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.nameIcon = nameIcon;
    this.phoneLabel = phoneLabel;
    this.phoneInput = phoneInput;
    this.emailLabel = emailLabel;
    this.emailLayout = emailLayout;
    this.addressInput = addressInput;
    this.addressLabel = addressLabel;
    this.addressLayout = addressLayout;
    // Stored the same way as the plain views, but the object is a child binding with its own views
    // and state.
    this.countryPicker = countryPicker;
    this.flagImage = flagImage;
    this.divider1 = divider1;
    this.countryIcon = countryIcon;
    this.zipInput = zipInput;
    this.zipLabel = zipLabel;
    this.zipLayout = zipLayout;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider14 = divider14;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.birthdayLabel = birthdayLabel;
    this.genderLabel = genderLabel;
    this.occupationLabel = occupationLabel;
    this.incomeLabel = incomeLabel;
    this.hobbyLabel = hobbyLabel;
    this.bioInput = bioInput;
    this.bioLabel = bioLabel;
    this.interestsLayout = interestsLayout;
    this.hobbiesLayout = hobbiesLayout;
    this.birthdayValue = birthdayValue;
    this.genderValue = genderValue;
    this.occupationValue = occupationValue;
    this.incomeValue = incomeValue;
    this.hobbyValue = hobbyValue;
    this.bioValue = bioValue;
    this.interestsValue = interestsValue;
    this.hobbiesValue = hobbiesValue;
    this.genderSpinner = genderSpinner;
    this.saveLabel = saveLabel;
    this.cancelLabel = cancelLabel;
    this.actionsLayout = actionsLayout;
    this.actionDivider = actionDivider;
    this.interestsList = interestsList;
    this.hobbiesList = hobbiesList;
    this.searchInput = searchInput;
    this.searchLabel = searchLabel;
    this.searchLayout = searchLayout;
  }

  /**
   * setViewModel, setProfile and setSettings are left to the concrete subclass, and each accepts
   * null.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  public abstract void setProfile(@Nullable PaymentCardsViewModel profile);

  public abstract void setSettings(@Nullable MyProfileHandler settings);
}
