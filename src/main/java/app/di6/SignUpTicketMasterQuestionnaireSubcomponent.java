/*
 * Subcomponent that injects the members of a SignUpTicketMasterQuestionnaireFragment.
 */
package app.di6;

import com.daltafen.ui.view.fragment.SignUpTicketMasterQuestionnaireFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface SignUpTicketMasterQuestionnaireSubcomponent extends AndroidInjector<SignUpTicketMasterQuestionnaireFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
