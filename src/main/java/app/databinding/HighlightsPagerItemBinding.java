/*
 * Holds final references to the views of the item_view_pager_highlights layout and inflates that
 * layout into a binding. It declares no bindable variables, so the views are passed in once
 * through the protected constructor and the fields never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

public abstract class HighlightsPagerItemBinding extends ViewDataBinding {
    @NonNull
  public final AppCompatImageView heroIcon;

  @NonNull
  public final ImageView thumbnailBadge;

  @NonNull
  public final CardView cardViewSecondary;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CardView cardViewPrimary;

  @NonNull
  public final AppCompatImageView heroImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

    /**
     * The parameter order differs from the field declaration order, so callers must pass the views
     * in this parameter order.
     */
    protected HighlightsPagerItemBinding(final Object _bindingComponent, final View _root,
                                                   final int _localFieldCount,
        final Guideline guideline, final CardView cardViewPrimary, final CardView cardViewSecondary,
        final AppCompatImageView heroImage, final AppCompatImageView heroIcon, final ImageView thumbnail,
        final ImageView thumbnailBadge, final TextView titleText, final TextView subtitleText,
        final TextView durationText, final TextView descriptionText) {
        // _localFieldCount tells the base class how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.cardViewPrimary = cardViewPrimary;
        this.cardViewSecondary = cardViewSecondary;
        this.heroImage = heroImage;
        this.heroIcon = heroIcon;
        this.thumbnail = thumbnail;
        this.thumbnailBadge = thumbnailBadge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.descriptionText = descriptionText;
    }
    // region Inflatable
      @NonNull
  public static HighlightsPagerItemBinding inflate(@NonNull final LayoutInflater _inflater) {
        // Delegates to the two-argument form, passing DataBindingUtil's default component.
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
  public static HighlightsPagerItemBinding inflate(@NonNull final LayoutInflater _inflater,
      @Nullable final Object _bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the caller must add the root view
    // to a container itself; the cast relies on the layout's binding class extending this type.
    return (HighlightsPagerItemBinding)inflateInternal(_inflater, R.layout.item_view_pager_highlights, null, false, _bindingComponent);
    }
    // endregion Inflatable

}
