// In the form of the view binding that the Android build generates for layout/tm_purchase_toolbar.
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import resources.R;

/**
 * Holds the purchase toolbar and its title and subtitle texts; only bind creates it, from a view
 * that is itself the Toolbar.
 */
public final class TmPurchaseToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  private TmPurchaseToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static TmPurchaseToolbarBinding bind(@NonNull View rootView) {
    // Casting the root means any non-Toolbar view fails here with ClassCastException before the
    // text lookups run.
    Toolbar toolbar = (Toolbar) rootView;
    TextView toolbarSubtitle = rootView.findViewById(R.id.toolbar_subtitle);
    TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
    // A single message covers both texts, so it does not tell which id was absent.
    if (toolbarSubtitle == null || toolbarTitle == null) {
      throw new NullPointerException("Missing required view in tm_purchase_toolbar");
    }
    // The same Toolbar fills both rootView and the toolbar field.
    return new TmPurchaseToolbarBinding(toolbar, toolbar, toolbarSubtitle, toolbarTitle);
  }
}
