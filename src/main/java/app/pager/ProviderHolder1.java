/*
 * Holds the one provider given at construction.
 */
package app.pager;

import javax.inject.Provider;

public final class ProviderHolder1 {
    public final Provider provider;

    public ProviderHolder1(Provider provider) {
        this.provider = provider;
    }
}
