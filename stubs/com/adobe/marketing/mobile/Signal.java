/* Stand-in for Adobe Experience Platform Mobile SDK's Signal extension (not served by any registry here). */
package com.adobe.marketing.mobile;

public final class Signal {
    public static final Class<? extends Extension> EXTENSION = SignalExtension.class;

    private Signal() {}

    static final class SignalExtension extends Extension {}
}
