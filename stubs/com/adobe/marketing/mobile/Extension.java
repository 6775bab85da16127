/* Stand-in for Adobe Experience Platform Mobile SDK's extension base class (not served by any registry here). */
package com.adobe.marketing.mobile;

public abstract class Extension {
    protected Extension() {}
}
