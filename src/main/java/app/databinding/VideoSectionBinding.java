/*
 * Declares the view references and the bindable TeamAboutViewModel for a video section layout. The
 * constructor only stores the views it is given, and a subclass supplies them and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TeamAboutViewModel;

import com.daltafen.ui.view.custom.GSWTransparentTextView;
import com.daltafen.ui.view.custom.VideoRecyclerView;

public abstract class VideoSectionBinding extends ViewDataBinding {
  @NonNull
  public final GSWTransparentTextView primaryText;

  @NonNull
  public final GSWTransparentTextView secondaryText;

  @NonNull
  public final ImageView logoImage;

  /**
   * This field holds the binding object of another layout, not a View.
   */
  @NonNull
  public final FlagLabelBinding toolbar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final VideoRecyclerView videoList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The subclass's setViewModel assigns this field, and getViewModel returns it. It is null until
   * a model is assigned.
   */
  @Bindable
  protected TeamAboutViewModel mViewModel;

  @Nullable
  public TeamAboutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size the table of observed
   * fields for the subclass.
   */
  protected VideoSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GSWTransparentTextView primaryText, GSWTransparentTextView secondaryText,
      ImageView logoImage, FlagLabelBinding toolbar, LinearLayout infoLayout,
      VideoRecyclerView videoList, NestedScrollView scrollView, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.infoLayout = infoLayout;
    this.videoList = videoList;
    this.scrollView = scrollView;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setViewModel(@Nullable TeamAboutViewModel viewModel);
}
