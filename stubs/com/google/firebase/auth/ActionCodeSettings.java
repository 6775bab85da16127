/* Stand-in for Firebase Authentication's email-link settings (see FirebaseAuth in this folder). */
package com.google.firebase.auth;

public class ActionCodeSettings {
    private final String url;

    private ActionCodeSettings(String url) { this.url = url; }

    public String getUrl() { return url; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private String url;

        public Builder setUrl(String url) { this.url = url; return this; }

        /**
         * This setter and the three below ignore their arguments, unlike Firebase, which keeps
         * them in the settings.
         */
        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) { return this; }

        public Builder setIOSBundleId(String bundleId) { return this; }

        public Builder setHandleCodeInApp(boolean handleCodeInApp) { return this; }

        public Builder setDynamicLinkDomain(String domain) { return this; }

        public ActionCodeSettings build() { return new ActionCodeSettings(url); }
    }
}
