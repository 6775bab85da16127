// In the form of the view binding that the Android build generates for layout/fragment_tm_checkout.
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
 * Holds the checkout screen's progress bar, web view and nested toolbar binding under a
 * LinearLayout root; instances come only from inflate or bind.
 */
public final class FragmentTmCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TmCheckoutToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private FragmentTmCheckoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TmCheckoutToolbarBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTmCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tm_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTmCheckoutBinding bind(@NonNull View rootView) {
    // findViewById also checks rootView itself, then searches its whole subtree, and returns null
    // when the id is absent.
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    // Kept as a plain View; TmCheckoutToolbarBinding.bind casts it to Toolbar and finds the
    // toolbar's own texts inside it.
    View toolbar = rootView.findViewById(R.id.toolbar);
    WebView webView = rootView.findViewById(R.id.web_view);
    if (progressBar == null || toolbar == null || webView == null) {
      // The message does not say which of the three views was missing.
      throw new NullPointerException("Missing required view in fragment_tm_checkout");
    }
    return new FragmentTmCheckoutBinding((LinearLayout) rootView, progressBar,
        TmCheckoutToolbarBinding.bind(toolbar), webView);
  }
}
