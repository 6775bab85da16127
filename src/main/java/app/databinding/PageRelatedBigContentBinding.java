/*
 * Holds a card, an icon, an image and a caption for a related-content layout and offers static
 * inflate helpers. It declares no bindable variable, so only the view references are exposed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

public abstract class PageRelatedBigContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView captionText;

  protected PageRelatedBigContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView icon, ImageView image, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
    this.image = image;
    this.captionText = captionText;
  }

  @NonNull
  public static PageRelatedBigContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the other overload with the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageRelatedBigContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates page_related_big_content with no parent and without attaching, so the caller must
    // add the returned root view to a container itself.
    return ViewDataBinding.<PageRelatedBigContentBinding>inflateInternal(inflater, R.layout.page_related_big_content, null, false, component);
  }
}
