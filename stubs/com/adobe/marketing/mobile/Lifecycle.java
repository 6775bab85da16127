/* Stand-in for Adobe Experience Platform Mobile SDK's Lifecycle extension (not served by any registry here). */
package com.adobe.marketing.mobile;

public final class Lifecycle {
    public static final Class<? extends Extension> EXTENSION = LifecycleExtension.class;

    private Lifecycle() {}

    static final class LifecycleExtension extends Extension {}
}
