/*
 * Dagger factory that casts its single provider's value to StoryApi and wraps it in a new
 * SettingsDtoRepository on every get().
 */
package app.di;

import dagger.internal.Factory;

import com.torsano.api.StoryApi;

import javax.inject.Provider;

public final class WrapperFactory implements Factory {
    public final Provider provider;

    @Override
    public final Object get() {
        StoryApi storyApi = (StoryApi) this.provider.get();
        return new SettingsDtoRepository(storyApi);
    }

    public WrapperFactory(Provider provider) {
        this.provider = provider;
    }
}
