/*
 * Gives typed handles to a row with three images, five text views and two separator views, plus a
 * bindable ChaseEventItemViewModel that drives them. The subclass implements setPlayerViewModel to
 * store the model, and the getter returns it, or null. All ten views are final and non-null, fixed
 * once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ChaseEventItemViewModel;

public abstract class PlayerStatsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView statText;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected ChaseEventItemViewModel mPlayerViewModel;

  @Nullable
  public ChaseEventItemViewModel getPlayerViewModel() {
    return mPlayerViewModel;
  }

  protected PlayerStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView avatar, ImageView logo, ImageView badge, View separator,
      TextView nameText, TextView positionText, TextView numberText, TextView statText,
      TextView valueText) {
    // The ten views arrive in the same order as the fields are declared. Swapping two of the same
    // type, such as the ImageViews, would still compile but would store the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.avatar = avatar;
    this.logo = logo;
    this.badge = badge;
    this.separator = separator;
    this.nameText = nameText;
    this.positionText = positionText;
    this.numberText = numberText;
    this.statText = statText;
    this.valueText = valueText;
  }

  public abstract void setPlayerViewModel(
      @Nullable ChaseEventItemViewModel playerViewModel);
}
