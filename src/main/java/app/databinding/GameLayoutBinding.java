/*
 * Provides the view fields and three bindable variables for a screen made of header and footer
 * frames, a content area and two fragment containers. The subclass's setters store the two view
 * models and the header data, and the getters read them back. All three values start as null. The
 * binding only keeps typed handles to the fragment containers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.daltafen.ui.view.GSWActivity;

import app.viewmodel.FragmentNavigationViewModel;
import app.viewmodel.SubscriptionViewModel;

public abstract class GameLayoutBinding extends ViewDataBinding {
  /**
   * This is the layout's own view with id root. It is passed in independently of the _root
   * argument given to the base class, so the two parameters should not be confused.
   */
  @NonNull
  public final View root;

  @NonNull
  public final FragmentContainerView scoreboard;

  @NonNull
  public final FragmentContainerView statsPanel;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final ConstraintLayout footerLayout;

  @Bindable
  protected SubscriptionViewModel mGameViewModel;

  @Nullable
  public SubscriptionViewModel getGameViewModel() {
    return mGameViewModel;
  }

  @Bindable
  protected FragmentNavigationViewModel mGameStatsViewModel;

  @Nullable
  public FragmentNavigationViewModel getGameStatsViewModel() {
    return mGameStatsViewModel;
  }

  /**
   * The header data type is nested in the activity class. Setting it through setGameState lets the
   * header expressions refresh.
   */
  @Bindable
  protected GSWActivity.HeaderData mGameState;

  @Nullable
  public GSWActivity.HeaderData getGameState() {
    return mGameState;
  }

  protected GameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, FragmentContainerView scoreboard, FragmentContainerView statsPanel,
      FrameLayout headerFrame, ConstraintLayout contentLayout, FrameLayout footerFrame,
      ConstraintLayout footerLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks. The
    // views arrive already resolved and are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.scoreboard = scoreboard;
    this.statsPanel = statsPanel;
    this.headerFrame = headerFrame;
    this.contentLayout = contentLayout;
    this.footerFrame = footerFrame;
    this.footerLayout = footerLayout;
  }

  public abstract void setGameViewModel(@Nullable SubscriptionViewModel gameViewModel);

  public abstract void setGameStatsViewModel(@Nullable FragmentNavigationViewModel gameStatsViewModel);

  public abstract void setGameState(@Nullable GSWActivity.HeaderData gameState);
}
