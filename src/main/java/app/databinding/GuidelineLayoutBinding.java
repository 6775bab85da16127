/*
 * Abstract binding for a layout that combines constraint helpers (a barrier and two guidelines),
 * four icons, two lists, several text views and dividers. It holds two bindable values, an
 * ArtChatPresenter summary and a GuestServicesViewModel details object, each with a getter and an
 * abstract setter. The generated subclass passes all nineteen views into the constructor and
 * implements the setters, which decide when the views are refreshed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.ArtChatPresenter;
import app.viewmodel.GuestServicesViewModel;

public abstract class GuidelineLayoutBinding extends ViewDataBinding {
  /**
   * The barrier and guidelines are layout helpers that take part in positioning, not views that
   * show content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  /**
   * Typed as AppCompatTextView, unlike the other text fields, which are plain TextView.
   */
  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final View bottomDivider;

  /**
   * Filled only by setSummary in the subclass.
   */
  @Bindable
  protected ArtChatPresenter summary;

  /**
   * Returns null while no summary has been set.
   */
  @Nullable
  public ArtChatPresenter getSummary() {
    return summary;
  }

  /**
   * A separate slot from summary. Setting one does not touch the other.
   */
  @Bindable
  protected GuestServicesViewModel details;

  /**
   * Returns null while no details object has been set.
   */
  @Nullable
  public GuestServicesViewModel getDetails() {
    return details;
  }

  /**
   * Fields are assigned in parameter order. Many parameters share a type, so a subclass passing
   * views out of order would compile and put views in the wrong fields.
   */
  protected GuidelineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout contentLayout, View divider, ConstraintLayout footerLayout,
      Guideline startGuideline, Guideline endGuideline, ImageView leftIcon, ImageView rightIcon,
      ImageView topIcon, ImageView bottomIcon, RecyclerView firstList, RecyclerView secondList,
      AppCompatTextView badgeText, TextView titleText, TextView subtitleText, TextView bodyText,
      TextView captionText, TextView noteText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.firstList = firstList;
    this.secondList = secondList;
    this.badgeText = badgeText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.noteText = noteText;
    this.bottomDivider = bottomDivider;
  }

  /**
   * The subclass stores the presenter and requests a rebind.
   */
  public abstract void setSummary(@Nullable ArtChatPresenter summary);

  /**
   * The subclass stores the view model and requests a rebind.
   */
  public abstract void setDetails(@Nullable GuestServicesViewModel details);
}
