/*
 * Holds the nine view references of a search results screen, including a progress bar and a
 * VideoRecyclerView list, plus a bindable SearchViewModel. The concrete subclass implements
 * setVideoData and decides how the model reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SearchViewModel;
import com.daltafen.ui.view.custom.VideoRecyclerView;

public abstract class SearchResultsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VideoRecyclerView videoList;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected SearchViewModel videoData;

  @Nullable
  public SearchViewModel getVideoData() {
    return videoData;
  }

  /**
   * Forwards only the root and the local field count to ViewDataBinding, then stores each view in
   * its matching public field in parameter order; no binding happens here.
   */
  protected SearchResultsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CoordinatorLayout container, ProgressBar progress, FrameLayout frame,
      View divider, TextView titleText, VideoRecyclerView videoList, TextView timeText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.progress = progress;
    this.frame = frame;
    this.divider = divider;
    this.titleText = titleText;
    this.videoList = videoList;
    this.timeText = timeText;
    this.descriptionText = descriptionText;
  }

  public abstract void setVideoData(@Nullable SearchViewModel videoData);
}
