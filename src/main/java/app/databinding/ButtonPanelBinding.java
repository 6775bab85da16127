/*
 * Binds a constraint-based panel holding a primary button, a label, an included toolbar binding
 * and three included tile bindings. A SettingsViewModel is its single bindable variable. Included
 * parts arrive as their own binding objects, so each tile's contents are reached through leftTile,
 * centerTile or rightTile. The concrete subclass implements setPanelViewModel, and
 * getPanelViewModel returns null until it has been called.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.media.SettingsViewModel;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final CheckedLabelBinding toolbar;

  /**
   * All three tiles share the DividerBaseBinding type, so they expose the same fields and differ
   * only in which included instance they wrap.
   */
  @NonNull
  public final DividerBaseBinding leftTile;

  @NonNull
  public final DividerBaseBinding centerTile;

  @NonNull
  public final DividerBaseBinding rightTile;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ConstraintLayout panelLayout;

  @Bindable
  protected SettingsViewModel mPanelViewModel;

  @Nullable
  public SettingsViewModel getPanelViewModel() {
    return mPanelViewModel;
  }

  protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, CheckedLabelBinding toolbar, DividerBaseBinding leftTile,
      DividerBaseBinding centerTile, DividerBaseBinding rightTile, AppCompatTextView label,
      ConstraintLayout panelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.toolbar = toolbar;
    this.leftTile = leftTile;
    this.centerTile = centerTile;
    this.rightTile = rightTile;
    this.label = label;
    this.panelLayout = panelLayout;
  }

  public abstract void setPanelViewModel(@Nullable SettingsViewModel panelViewModel);
}
