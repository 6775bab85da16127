/*
 * Binds a tabbed pager screen: the public constructor lets mapBindings gather six views into an
 * array, and the private constructor hands slots 2 to 5 to ViewPagerTabsBinding and keeps slots 0
 * and 1 as private panels. The one accepted variable is a SupportFeedbackViewModel, but no view
 * reads it, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belravel.nba.warriors.R;

import app.viewmodel.SupportFeedbackViewModel;

public class FeedbackPagerBinding extends ViewPagerTabsBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.includeToolbarPager, 2);
    viewIdMap.put(R.id.fragment_pager_appbar, 3);
    viewIdMap.put(R.id.tab_layout_send_feedback, 4);
    viewIdMap.put(R.id.pagerSendFeedback, 5);
  }

  @NonNull
  private final LinearLayout rootPanel;

  @NonNull
  private final LinearLayout toolbarPanel;

  /**
   * Starts with every bit set, so hasPendingBindings is true until a pass runs; the constructor's
   * invalidateAll then narrows it to 2.
   */
  private long dirtyFlags = -1;

  public FeedbackPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  private FeedbackPagerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[3]
        , (View) bindings[2]
        , (ViewPager) bindings[5]
        , (TabLayout) bindings[4]
        );
    this.rootPanel = (LinearLayout) bindings[0];
    this.rootPanel.setTag(null);
    this.toolbarPanel = (LinearLayout) bindings[1];
    this.toolbarPanel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable ID 57 is handled; any other ID returns false to tell the caller the variable
    // does not belong to this layout.
    if (57 == variableId) {
      setViewModel((SupportFeedbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SupportFeedbackViewModel ViewModel) {
    // Only stores the model: no dirty bit is set and no rebind is requested, since no view in this
    // layout reads it.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
