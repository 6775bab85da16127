/* Stand-in for Adobe Experience Platform Mobile SDK's Analytics extension (not served by any registry here). */
package com.adobe.marketing.mobile;

public final class Analytics {
    public static final Class<? extends Extension> EXTENSION = AnalyticsExtension.class;

    private Analytics() {}

    static final class AnalyticsExtension extends Extension {}
}
