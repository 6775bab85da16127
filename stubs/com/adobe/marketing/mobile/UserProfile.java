/* Stand-in for Adobe Experience Platform Mobile SDK's UserProfile extension (not served by any registry here). */
package com.adobe.marketing.mobile;

public final class UserProfile {
    public static final Class<? extends Extension> EXTENSION = UserProfileExtension.class;

    private UserProfile() {}

    static final class UserProfileExtension extends Extension {}
}
