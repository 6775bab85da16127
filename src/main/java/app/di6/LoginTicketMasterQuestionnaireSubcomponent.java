/*
 * Subcomponent that injects the members of a LoginTicketMasterQuestionnaireFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.LoginTicketMasterQuestionnaireFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface LoginTicketMasterQuestionnaireSubcomponent extends AndroidInjector<LoginTicketMasterQuestionnaireFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
