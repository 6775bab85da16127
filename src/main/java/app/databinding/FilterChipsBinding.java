/*
 * Holds typed references to the views of a filter layout with chips, a spinner, a button, labels
 * and two dividers, plus a nested binding in chipRowBinding, and carries a ProfileViewModel
 * variable. A concrete subclass hands the views to the constructor and implements setViewModel,
 * and getViewModel reads back whatever mViewModel holds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfileViewModel;

public abstract class FilterChipsBinding extends ViewDataBinding {

  // variables
    @Bindable
    protected ProfileViewModel mViewModel;

    @Nullable
    public ProfileViewModel getViewModel() {
      return mViewModel;
    }

  // values
  @NonNull
  public final android.widget.Button button;
  @NonNull
  public final com.daltafen.ui.view.custom.GSWChipGroup chipGroup;
  @NonNull
  public final app.databinding.LoadingBinding chipRowBinding;
  @NonNull
  public final AppCompatSpinner spinner;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleLabel;
  @NonNull
  public final android.view.View dividerTop;
  @NonNull
  public final android.view.View dividerBottom;
  /**
   * Each view is assigned once here and cannot be replaced later, while the binding component,
   * root and observed field count go straight to ViewDataBinding.
   */
  protected FilterChipsBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.Button button
    , com.daltafen.ui.view.custom.GSWChipGroup chipGroup
    , app.databinding.LoadingBinding chipRowBinding
    , AppCompatSpinner spinner
    , TextView titleText
    , androidx.appcompat.widget.AppCompatTextView titleLabel
    , androidx.appcompat.widget.AppCompatTextView subtitleLabel
    , android.view.View dividerTop
    , android.view.View dividerBottom
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.chipGroup = chipGroup;
    this.chipRowBinding = chipRowBinding;
    this.spinner = spinner;
    this.titleText = titleText;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Abstract so the subclass decides how a new model, or null, is stored and bound; getViewModel
   * returns only what mViewModel currently holds.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

}
