/*
 * Three kinds of transition between content, each carrying a readable text in its public label
 * field.
 */
package com.torsano.analytics;

public enum TransitionType {
    BETWEEN_STORIES("Between Stories"),
    BETWEEN_PAGES("Between Pages"),
    BETWEEN_CLIPS("Between Clips");
    
    public final String label;

    TransitionType(String str) {
        label = str;

    }
}
