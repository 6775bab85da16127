/*
 * Gives a DonateSuccessDialogFragment its ViewModelFactory by writing the viewModelFactory field
 * in injectSettings. injectMembers leaves the instance untouched, so that helper is the only
 * writer.
 */
package app.storyteller.callbacks;

import com.daltafen.ui.view.dialog.DonateSuccessDialogFragment;

import dagger.MembersInjector;

import app.di5.ViewModelFactory;

public final class DonateSuccessDialogInjector implements MembersInjector<DonateSuccessDialogFragment> {
  @Override
  public void injectMembers(DonateSuccessDialogFragment instance) {
  }

  public static void injectSettings(DonateSuccessDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
