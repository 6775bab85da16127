// In the form of the view binding that the Android build generates for layout/tm_checkout_toolbar.
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import resources.R;

/**
 * Holds the checkout toolbar and its four texts; only bind creates it.
 */
public final class TmCheckoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView navigationView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  /**
   * Refers to the same Toolbar instance as rootView, so getRoot() and toolbar can be used
   * interchangeably.
   */
  @NonNull
  public final Toolbar toolbar;

  private TmCheckoutToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView navigationView,
      @NonNull TextView subtitle, @NonNull TextView timer, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.subtitle = subtitle;
    this.timer = timer;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static TmCheckoutToolbarBinding bind(@NonNull View rootView) {
    // The root itself is the toolbar, so this cast throws ClassCastException when bind receives
    // any other view type.
    Toolbar toolbar = (Toolbar) rootView;
    // findViewById searches the toolbar and its descendants. When bound from
    // FragmentTmCheckoutBinding, this keeps ids such as title scoped to the toolbar rather than
    // the whole fragment.
    TextView navigationView = rootView.findViewById(R.id.navigationView);
    TextView subtitle = rootView.findViewById(R.id.subtitle);
    TextView timer = rootView.findViewById(R.id.timer);
    TextView title = rootView.findViewById(R.id.title);
    if (navigationView == null || subtitle == null || timer == null || title == null) {
      throw new NullPointerException("Missing required view in tm_checkout_toolbar");
    }
    // toolbar is passed twice, filling both rootView and the toolbar field.
    return new TmCheckoutToolbarBinding(toolbar, navigationView, subtitle, timer, title, toolbar);
  }
}
