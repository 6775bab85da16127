package com.dranotix.discoveryapi;

import analytics.AdAnalytics;
import cache.ModuleCacheMapper;

public interface DiscoveryApiComponent extends AdAnalytics {

    final class ApiProvider {
        /**
         * The argument is not used; the mapper always comes from the shared Koin container.
         */
        public static ModuleCacheMapper provideDiscoveryApi(DiscoveryApiComponent discoveryApiComponent) {
            return DiscoveryApiDI.INSTANCE.getKoin().getModuleCacheMapper();
        }
    }

}
