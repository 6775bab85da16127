/*
 * Marks a Koin scope component. ApiProvider.provideDiscoveryApi returns the Koin instance of
 * DiscoveryApiDI's application and never reads its argument.
 */
package com.dranotix.discoveryapi;

import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponent;

public interface DiscoveryApiComponent extends KoinScopeComponent {

    final class ApiProvider {
        public static Koin provideDiscoveryApi(DiscoveryApiComponent discoveryApiComponent) {
            return DiscoveryApiDI.INSTANCE.getKoinApplication().getKoin();
        }
    }

}
