/*
 * Holds a frame container, an app bar and a video RecyclerView for a home module layout, along
 * with two bindable variables: a HomeModuleViewModel and a CardFlipFragment. Only the home module
 * model has an abstract setter in this class. Both getters return null until their fields are
 * assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.view.custom.VideoRecyclerView;
import com.daltafen.ui.viewmodel.HomeModuleViewModel;
import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.CardFlipFragment;

public abstract class HomeModuleBinding extends ViewDataBinding {
  @Bindable
  protected HomeModuleViewModel mHomeModuleViewModel;

  @Nullable
  public HomeModuleViewModel getHomeModuleViewModel() {
    return mHomeModuleViewModel;
  }

  /**
   * This field is typed as CardFlipFragment despite its view-model name, so code that reads it
   * gets that type.
   */
  @Bindable
  protected CardFlipFragment mModuleViewModel;

  @Nullable
  public CardFlipFragment getModuleViewModel() {
    return mModuleViewModel;
  }

  @NonNull
  public final FrameLayout moduleContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final VideoRecyclerView videoList;

  protected HomeModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout moduleContainer, AppBarLayout appBar, VideoRecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleContainer = moduleContainer;
    this.appBar = appBar;
    this.videoList = videoList;
  }

  public abstract void setHomeModuleViewModel(@Nullable HomeModuleViewModel homeModuleViewModel);
}
