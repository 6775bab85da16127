/*
 * Gives typed access to the views of a live game item layout, including a content pager paired
 * with an underline page indicator and a nested FlagLabelBinding. It also carries one bindable
 * GameBookmarkViewModel variable. Subclasses hand in the views once through the constructor and
 * implement setPagerState, while getPagerState returns whatever value is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.GameBookmarkViewModel;
import com.daltafen.ui.view.custom.GSWContentViewPager;
import com.viewpagerindicator.UnderlinePageIndicator;

public abstract class ItemLiveGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Nested binding for an included layout, not a view. Its views are reached through this object's
   * fields.
   */
  @NonNull
  public final FlagLabelBinding includedToolbar;

  @NonNull
  public final UnderlinePageIndicator pageIndicator;

  @NonNull
  public final GSWContentViewPager contentPager;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  /**
   * Assigned only by subclass code. Until then getPagerState returns null.
   */
  @Bindable
  protected GameBookmarkViewModel pagerState;

  @Nullable
  public GameBookmarkViewModel getPagerState() {
    return pagerState;
  }

  protected ItemLiveGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, FlagLabelBinding includedToolbar,
      UnderlinePageIndicator pageIndicator, GSWContentViewPager contentPager,
      ConstraintLayout leftPanel, ConstraintLayout rightPanel) {
    // _localFieldCount sizes the observer slots ViewDataBinding keeps. Every view is stored as
    // passed, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.includedToolbar = includedToolbar;
    this.pageIndicator = pageIndicator;
    this.contentPager = contentPager;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  public abstract void setPagerState(@Nullable GameBookmarkViewModel pagerState);
}
