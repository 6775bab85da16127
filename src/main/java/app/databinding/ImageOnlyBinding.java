/*
 * Abstract binding for a layout with a single ImageView and one bindable SubtitledItemViewModel.
 * No setter is declared at this level.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SubtitledItemViewModel;

public abstract class ImageOnlyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Read through getState, which returns null until a value has been stored here.
   */
  @Bindable
  protected SubtitledItemViewModel state;

  @Nullable
  public SubtitledItemViewModel getState() {
    return state;
  }

  /**
   * Stores the one view after ViewDataBinding is set up.
   */
  protected ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
