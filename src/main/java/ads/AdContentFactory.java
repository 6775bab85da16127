package ads;

import javax.inject.Provider;

import app.stories.QuizListHolder;
import com.torsano.api.StoryApi;
import dagger.internal.Factory;

public final class AdContentFactory implements Factory {

    public final Provider provider;

    public AdContentFactory(Provider authorizedApiService) {
        this.provider = authorizedApiService;
    }

    @Override
    public final Object get() {
        // A new QuizListHolder per get(); the provider must yield a StoryApi.
        return new QuizListHolder((StoryApi) this.provider.get());
    }
}
