package ads;

import javax.inject.Provider;

import app.stories.PollListHolder;
import com.torsano.api.StoryApi;
import dagger.internal.Factory;

public final class ArticleFactory implements Factory {

    public final Provider provider;

    public ArticleFactory(Provider authorizedApiService) {
        this.provider = authorizedApiService;
    }

    @Override
    public final Object get() {
        // A new PollListHolder per get(); the provider must yield a StoryApi.
        return new PollListHolder((StoryApi) this.provider.get());
    }
}
