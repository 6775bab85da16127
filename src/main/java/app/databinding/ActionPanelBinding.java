/*
 * Holds typed references to the views of an action panel layout and one bindable
 * GameOverviewViewModel variable, built on the data binding base class ViewDataBinding. A concrete
 * subclass passes every view once through the constructor and implements setActionState.
 * getActionState reads the stored model back. The includedToolbar slot holds a nested
 * FlagLabelBinding rather than a view, so the included layout has its own binding object inside
 * this one.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.GameOverviewViewModel;

public abstract class ActionPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * This is a nested binding object, not a view. Reach the included layout's views through its own
   * fields.
   */
  @NonNull
  public final FlagLabelBinding includedToolbar;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View divider;

  @Bindable
  protected GameOverviewViewModel actionState;

  /**
   * Returns the current field value. It stays null until subclass code such as the setActionState
   * implementation assigns a model.
   */
  @Nullable
  public GameOverviewViewModel getActionState() {
    return actionState;
  }

  protected ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView headlineText, TextView captionText,
      TextView bodyText, Button primaryButton, Button secondaryButton,
      ConstraintLayout topPanel, ConstraintLayout bottomPanel, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, FlagLabelBinding includedToolbar,
      TextView noteText, TextView infoText, TextView footerText, View divider) {
    // ViewDataBinding uses _localFieldCount to size the slots it keeps for observed fields. The
    // view arguments are then stored exactly as passed; the constructor does not check them
    // against the @NonNull markings.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.headlineText = headlineText;
    this.captionText = captionText;
    this.bodyText = bodyText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.includedToolbar = includedToolbar;
    this.noteText = noteText;
    this.infoText = infoText;
    this.footerText = footerText;
    this.divider = divider;
  }

  public abstract void setActionState(@Nullable GameOverviewViewModel actionState);
}
