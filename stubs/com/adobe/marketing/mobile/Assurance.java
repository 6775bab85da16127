/* Stand-in for Adobe Experience Platform Mobile SDK's Assurance extension (not served by any registry here). */
package com.adobe.marketing.mobile;

public final class Assurance {
    public static final Class<? extends Extension> EXTENSION = AssuranceExtension.class;

    private Assurance() {}

    static final class AssuranceExtension extends Extension {}
}
