/*
 * Six data-free navigation destination constants, with NONE as one of them.
 */
package com.torsano.domain.settings.entities2;


public enum NavigationTarget {
    WEB,
    EXTERNAL_APP,
    IN_APP,
    STORE,
    SHARE,
    NONE;
    
}
