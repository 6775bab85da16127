/*
 * Dagger subcomponent that injects a MediaMemberContentFragment; the nested factory's create binds
 * the given object into this subcomponent's graph and returns the resulting injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.MediaMemberContentFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MediaMemberContentFragmentSubcomponent extends AndroidInjector<MediaMemberContentFragment> {
    @Subcomponent.Factory
    interface MediaMemberContentFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
