/*
 * Dagger subcomponent that injects an ArticleFragment; the nested factory's create binds the given
 * object into this subcomponent's graph and returns its injector.
 */
package app.di6;

import com.daltafen.ui.view.fragment.ArticleFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ArticleFragmentSubcomponent extends AndroidInjector<ArticleFragment> {
    @Subcomponent.Factory
    interface ArticleFragmentSubcomponentFactory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(@BindsInstance Object viewModel);
    }
}
