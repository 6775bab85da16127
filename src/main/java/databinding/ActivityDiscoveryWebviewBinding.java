// In the form of the data binding that the Android build generates for layout/activity_discovery_webview
// (the layout binds no variables).
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dranotix.mobile.discovery.DiscoveryWebView;
import discovery.R;

public class ActivityDiscoveryWebviewBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the three ids take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.discovery_web_view, 3);
  }

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DiscoveryWebView discoveryWebView;

  public ActivityDiscoveryWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count: the root plus the three views with ids. sIncludes is null because the
    // layout includes no other layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityDiscoveryWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, since nothing in the layout is observed.
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[1];
    this.progressBar = (ProgressBar) bindings[2];
    this.discoveryWebView = (DiscoveryWebView) bindings[3];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * There are no variables, so the following overrides have nothing to invalidate or execute. They
   * report no pending bindings, and they return false to say a variable or field change was not
   * handled.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
