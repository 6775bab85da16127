package app.network.provider;

import android.webkit.CookieManager;

import zl.g;

public final class CookieManagerProvider implements zl.d<CookieManager> {
    /**
     * The static form lets callers get the manager without an instance, and get() delegates here.
     */
    public static CookieManager provideCookieManager() {
        return g.e(ModernAccountsBridgeSubcomponent.Holder.INSTANCE.cookieManager());
    }

    @Override
    public CookieManager get() {
        return provideCookieManager();
    }
}
