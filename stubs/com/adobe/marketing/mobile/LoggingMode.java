/* Stand-in for Adobe Experience Platform Mobile SDK's log levels (not served by any registry here). */
package com.adobe.marketing.mobile;

public enum LoggingMode { ERROR, WARNING, DEBUG, VERBOSE }
