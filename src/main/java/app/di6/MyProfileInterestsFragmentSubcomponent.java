/*
 * Dagger subcomponent that injects a MyProfileInterestsFragment; the nested factory's create binds
 * the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.MyProfileInterestsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MyProfileInterestsFragmentSubcomponent extends AndroidInjector<MyProfileInterestsFragment> {
    @Subcomponent.Factory
    interface MyProfileInterestsFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
