/*
 * Dagger subcomponent that injects a GalleryFragment; the nested factory's create binds the given
 * object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.GalleryFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GalleryFragmentSubcomponent extends AndroidInjector<GalleryFragment> {
    @Subcomponent.Factory
    interface GalleryFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
