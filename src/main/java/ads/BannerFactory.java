package ads;

import javax.inject.Provider;

import app.stories.StoryRowLoader;
import com.torsano.api.StoryApi;
import com.torsano.api2.SearchApi;
import dagger.internal.Factory;

public final class BannerFactory implements Factory {

    public final Provider authorizedApiService;
    public final Provider searchApiService;

    public BannerFactory(Provider authorizedApiService, Provider searchApiService) {
        this.authorizedApiService = authorizedApiService;
        this.searchApiService = searchApiService;
    }

    @Override
    public final Object get() {
        // A new StoryRowLoader per get(); the providers must yield the story API, then the search API.
        return new StoryRowLoader((StoryApi) this.authorizedApiService.get(), (SearchApi) this.searchApiService.get());
    }
}
