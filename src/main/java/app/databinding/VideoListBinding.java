/*
 * Gives typed access to an app bar, a header view and a video RecyclerView, with two bindable
 * variables: an ArticleViewModel and an ArticleView. Each has an abstract setter implemented by
 * the concrete binding and a getter that returns the stored value, or null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.view.custom.VideoRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.ArticleViewModel;
import app.ui.inject.ArticleView;

public abstract class VideoListBinding extends ViewDataBinding {
  @Bindable
  protected ArticleViewModel mVideoViewModel;

  @Nullable
  public ArticleViewModel getVideoViewModel() {
    return mVideoViewModel;
  }

  /**
   * This field is typed as ArticleView despite its name. It is set through setVideoListViewModel,
   * which is separate from setVideoViewModel.
   */
  @Bindable
  protected ArticleView mVideoListViewModel;

  @Nullable
  public ArticleView getVideoListViewModel() {
    return mVideoListViewModel;
  }

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View header;

  @NonNull
  public final VideoRecyclerView videoList;

  protected VideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View header, VideoRecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.header = header;
    this.videoList = videoList;
  }

  public abstract void setVideoViewModel(@Nullable ArticleViewModel videoViewModel);

  public abstract void setVideoListViewModel(@Nullable ArticleView videoListViewModel);
}
