package app.ui;

import app.data2.Resource;
import app.model.AppConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app configuration shared by every view model: the config fetch stores its result here with
 * update(), and screens read the sponsor logos and links of the last config that loaded.
 */
@Singleton
public class ResourceState2 {

    private volatile Resource<AppConfig> state;

    @Inject
    public ResourceState2() {
    }

    /** Stores the result of a config fetch; an error keeps no config. */
    public void update(Resource<AppConfig> resource) {
        state = resource;
    }

    /** True once a fetch has delivered a config. */
    public boolean isReady() {
        Resource<AppConfig> current = state;
        return current != null && current.isSuccess() && current.getData() != null;
    }

    /** The config of the last successful fetch, or null. */
    public AppConfig getValue() {
        Resource<AppConfig> current = state;
        return current == null ? null : current.getData();
    }
}
