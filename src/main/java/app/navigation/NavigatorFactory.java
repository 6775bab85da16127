package app.navigation;

import javax.inject.Provider;

import app.clips2.ClipsManager;
import app.flow.factory.ItemRepository;
import dagger.internal.Factory;

public final class NavigatorFactory implements Factory {
    public final Provider dataSourceManagerProvider;

    public NavigatorFactory(Provider dataSourceManagerProvider) {
        this.dataSourceManagerProvider = dataSourceManagerProvider;
    }

    public static NavigatorFactory create(Provider dataSourceManagerProvider) {
        return new NavigatorFactory(dataSourceManagerProvider);
    }

    @Override
    public final Object get() {
        // The clips controllers' manager over the data source manager. Each call builds a new one.
        ItemRepository dataSourceManager = (ItemRepository) this.dataSourceManagerProvider.get();
        return new ClipsManager(dataSourceManager);
    }
}
