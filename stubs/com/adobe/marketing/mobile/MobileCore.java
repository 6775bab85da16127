/* Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile:core), which no registry here serves.
 * Only the members the app calls: it keeps the settings it is given and registers extensions locally; it sends nothing. */
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobileCore {
    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static String appId;
    private static final List<Class<? extends Extension>> extensions = new ArrayList<>();

    private MobileCore() {}

    public static void setApplication(Application app) { application = app; }

    public static Application getApplication() { return application; }

    public static void setLogLevel(LoggingMode mode) { logLevel = mode; }

    public static LoggingMode getLogLevel() { return logLevel; }

    public static void configureWithAppID(String id) { appId = id; }

    /** Registers each extension once, then calls the callback as the SDK does when registration completes. */
    public static void registerExtensions(List<Class<? extends Extension>> list, AdobeCallback<Object> completion) {
        synchronized (extensions) {
            for (Class<? extends Extension> c : list) {
                if (c != null && !extensions.contains(c)) extensions.add(c);
            }
        }
        if (completion != null) completion.call(null);
    }

    public static List<Class<? extends Extension>> getRegisteredExtensions() {
        synchronized (extensions) { return Collections.unmodifiableList(new ArrayList<>(extensions)); }
    }

    private static String pushIdentifier;

    /** Nothing is sent: the action is dropped. */
    public static void trackAction(String action, Map<String, String> contextData) { }

    /** Nothing is sent: the state (page view) is dropped. */
    public static void trackState(String state, Map<String, String> contextData) { }

    /** Nothing is sent: the profile data is dropped. */
    public static void collectPii(Map<String, String> data) { }

    public static void setPushIdentifier(String token) { pushIdentifier = token; }
}
