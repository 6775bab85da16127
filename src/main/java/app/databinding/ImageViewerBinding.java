/*
 * Binds a single subsampling scale image view to a nullable image URL string, which the subclass's
 * setImageUrl stores. The getter returns the last URL, or null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final SubsamplingScaleImageView imageView;

  @Bindable
  protected String mImageUrl;

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  protected ImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubsamplingScaleImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);
}
