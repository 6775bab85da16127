// In the form of the view binding that the Android build generates for layout/fragment_tm_purchase
// (the purchase fragment names it AdAnalytics).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import resources.R;

/**
 * Holds the purchase fragment's views, found once in bind: the progress bar, the included toolbar
 * wrapped in its own binding, and the web view.
 */
public final class AdAnalytics implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TmPurchaseToolbarBinding toolbarIncluded;

  @NonNull
  public final WebView webView;

  private AdAnalytics(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TmPurchaseToolbarBinding toolbarIncluded, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbarIncluded = toolbarIncluded;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAnalytics inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false lets parent supply the layout params while this method decides whether
    // to add the view. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_tm_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAnalytics bind(@NonNull View rootView) {
    // Each view is looked up once. If any is missing, bind throws a NullPointerException naming
    // the layout instead of returning a binding with null fields.
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    View toolbarIncluded = rootView.findViewById(R.id.toolbar_included);
    WebView webView = rootView.findViewById(R.id.web_view);
    if (progressBar == null || toolbarIncluded == null || webView == null) {
      throw new NullPointerException("Missing required view in fragment_tm_purchase");
    }
    // rootView must be the layout's LinearLayout root, or the cast throws ClassCastException.
    return new AdAnalytics((LinearLayout) rootView, progressBar,
        TmPurchaseToolbarBinding.bind(toolbarIncluded), webView);
  }
}
