/* Stand-in for Adobe Experience Platform Mobile SDK's Identity extension (not served by any registry here). */
package com.adobe.marketing.mobile;

public final class Identity {
    public static final Class<? extends Extension> EXTENSION = IdentityExtension.class;

    private Identity() {}

    static final class IdentityExtension extends Extension {}
}
