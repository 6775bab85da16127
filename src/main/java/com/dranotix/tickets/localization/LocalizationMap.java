/*
 * Pairs remote strings with bundled fallback strings for lookup by id.
 */
package com.dranotix.tickets.localization;

import java.util.Map;

public class LocalizationMap {

    private final Map<String, String> strings;
    private final Map<String, String> fallbackStrings;

    public LocalizationMap(Map<String, String> remoteStrings,
                           Map<String, String> localStrings) {
        this.strings = remoteStrings;
        this.fallbackStrings = localStrings;
    }

    public String getString(String id) {
        // A non-null remote value wins; otherwise the bundled map is asked, which may also return
        // null.
        return strings.get(id) == null ? fallbackStrings.get(id) : strings.get(id);
    }
}
