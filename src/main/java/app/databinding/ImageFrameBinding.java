/*
 * Abstract binding base holding two image-and-frame pairs, primary and secondary, plus a bindable
 * ParkingGalleryPagerAdapter image model. Subclasses implement setImageModel and pass the four
 * views to the constructor in primary-then-secondary order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.ParkingGalleryPagerAdapter;

public abstract class ImageFrameBinding
  extends ViewDataBinding
{
  @Bindable
  protected ParkingGalleryPagerAdapter mImageModel;

  @Nullable
  public ParkingGalleryPagerAdapter getImageModel() {
    return mImageModel;
  }
  @NonNull
  public final ImageView primaryImage;
  @NonNull
  public final FrameLayout primaryFrame;
  @NonNull
  public final ImageView secondaryImage;
  @NonNull
  public final FrameLayout secondaryFrame;
  
  protected ImageFrameBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, FrameLayout paramFrameLayout1, ImageView paramImageView2, FrameLayout paramFrameLayout2)
  {
    super(paramObject, paramView, paramInt);
    this.primaryImage = paramImageView1;
    this.primaryFrame = paramFrameLayout1;
    this.secondaryImage = paramImageView2;
    this.secondaryFrame = paramFrameLayout2;
  }
  
  public abstract void setImageModel(@Nullable ParkingGalleryPagerAdapter paramParkingGalleryPagerAdapter);
}
