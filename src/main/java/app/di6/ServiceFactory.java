/*
 * Dagger factory producing ResourceState from AppModule.provideCache; it has no dependencies or
 * fields, so create() hands out a single holder-initialized instance.
 */
package app.di6;

import com.daltafen.ui.state.ResourceState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<ResourceState> {

    @Override
    public ResourceState get() {
        return provideService();
    }

    public static ServiceFactory create() {
        return ServiceFactory.InstanceHolder.INSTANCE;
    }

    /**
     * checkNotNull throws NullPointerException if the module returns null, so get() never yields
     * null.
     */
    public static ResourceState provideService() {
        return Preconditions.checkNotNull(AppModule.provideCache());
    }

    private static final class InstanceHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();
    }
}
