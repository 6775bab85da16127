/* Stand-in for Adobe Experience Platform Mobile SDK's callback type (not served by any registry here). */
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
