/*
 * Holds the image, the title text and the nested footer binding of a header layout, together with
 * its bindable HomeModuleItem, which subclasses assign through setHeaderData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.HomeModuleItem;

public abstract class ImageTextHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * footer is itself a binding object for an included layout, so its views are reached through it
   * and not through this class.
   */
  @NonNull
  public final CheckedLabelBinding footer;

  @NonNull
  public final TextView title;

  @Bindable
  protected HomeModuleItem headerData;

  @Nullable
  public HomeModuleItem getHeaderData() {
    return headerData;
  }

  protected ImageTextHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CheckedLabelBinding footer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.footer = footer;
    this.title = title;
  }

  public abstract void setHeaderData(@Nullable HomeModuleItem headerData);
}
