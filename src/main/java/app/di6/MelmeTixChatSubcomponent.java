package app.di6;

import com.daltafen.ui.view.fragment.MelmeTixChatFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects MelmeTixChatFragment; the factory binds the passed object as an
 * instance.
 */
@Subcomponent()
public interface MelmeTixChatSubcomponent extends AndroidInjector<MelmeTixChatFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

    @Override
    AndroidInjector create(@BindsInstance Object instance);
  }
}
