package app.device;

import javax.inject.Provider;

import app.stories.UserActivityHolder;
import com.torsano.api.StoryApi;
import dagger.internal.Factory;

public final class UserStatusFactory implements Factory {
    public final Provider authorizedApiServiceProvider;

    public UserStatusFactory(Provider authorizedApiServiceProvider) {
        this.authorizedApiServiceProvider = authorizedApiServiceProvider;
    }

    @Override
    public final Object get() {
        // The provider must yield the authorized StoryApi. Each call builds a new holder.
        StoryApi storyApi = (StoryApi) this.authorizedApiServiceProvider.get();
        return new UserActivityHolder(storyApi);
    }
}
