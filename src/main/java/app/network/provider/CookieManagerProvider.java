/*
 * Supplies a CookieManager obtained from the shared Holder instance; Dagger's
 * checkNotNullFromProvides turns a null result into an exception, and get simply delegates to the
 * static method.
 */
package app.network.provider;

import android.webkit.CookieManager;

import dagger.internal.Preconditions;

public final class CookieManagerProvider implements dagger.internal.Factory<CookieManager> {
    public static CookieManager provideCookieManager() {
        return Preconditions.checkNotNullFromProvides(ModernAccountsBridgeSubcomponent.Holder.INSTANCE.cookieManager());
    }

    @Override
    public CookieManager get() {
        return provideCookieManager();
    }
}
