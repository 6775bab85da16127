/*
 * Writes a DonateDialogFragment's viewModelFactory field directly through the static
 * injectSettings helper. injectMembers assigns nothing, so only that call fills the field.
 */
package app.storyteller.callbacks;

import com.daltafen.ui.view.dialog.DonateDialogFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

public final class DonateDialogInjector implements MembersInjector<DonateDialogFragment> {
  @Override
  public void injectMembers(DonateDialogFragment instance) {
  }

  public static void injectSettings(DonateDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
