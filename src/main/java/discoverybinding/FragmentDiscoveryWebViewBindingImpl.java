// In the form of the data binding that the Android build generates for layout/fragment_discovery_web_view
// (the layout binds no variables; its root is the web view).
package discoverybinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dranotix.mobile.discovery.DiscoveryWebView;

/**
 * The layout binds no variables, so finding the web view is the only work done; every bind hook
 * below does nothing.
 */
public class FragmentDiscoveryWebViewBindingImpl extends ViewDataBinding {

  @NonNull
  public final DiscoveryWebView discoveryWebView;

  public FragmentDiscoveryWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 1 as the number of tagged views to collect and no include or id tables, so the array
    // holds a single entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FragmentDiscoveryWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means the layout observes no fields, so nothing here registers a field listener.
    super(bindingComponent, root, 0);
    this.discoveryWebView = (DiscoveryWebView) bindings[0];
    // Clears the tag that mapBindings used to find the view, before setRootTag stores this binding
    // on the root.
    this.discoveryWebView.setTag(null);
    setRootTag(root);
    // Meets the binding contract; with the empty body below, nothing is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every variable id, since the layout declares none.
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
