/*
 * Abstract binding for a layout whose one exposed view is a VideoRecyclerView, with a
 * GameTrackerViewModel2 variable. The view is fixed at construction. The model is assigned through
 * setVideoViewModel, which subclasses implement, and getVideoViewModel returns null until then.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.GameTrackerViewModel2;

import com.daltafen.ui.view.custom.VideoRecyclerView;

public abstract class FragmentGameOverviewBinding extends ViewDataBinding {
  @NonNull
  public final VideoRecyclerView videoRecyclerView;

  @Bindable
  protected GameTrackerViewModel2 videoViewModel;

  @Nullable
  public GameTrackerViewModel2 getVideoViewModel() {
    return videoViewModel;
  }

  protected FragmentGameOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoRecyclerView videoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoRecyclerView = videoRecyclerView;
  }

  public abstract void setVideoViewModel(@Nullable GameTrackerViewModel2 videoViewModel);
}
