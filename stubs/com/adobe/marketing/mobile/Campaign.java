/* Stand-in for Adobe Campaign (com.adobe.marketing.mobile:campaign), which no registry here serves.
 * Only the member the app calls: the linkage fields are kept here; nothing is sent. */
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Campaign {
    private static Map<String, String> linkageFields = Collections.emptyMap();

    private Campaign() {
    }

    public static void setLinkageFields(Map<String, String> fields) {
        linkageFields = new HashMap<>(fields);
    }
}
