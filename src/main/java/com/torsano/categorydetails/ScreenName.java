/*
 * Two screen constants, each paired with a display text held in label.
 */
package com.torsano.categorydetails;

public enum ScreenName {
    CategoryDetailsScreen("Category Screen"),
    ClipPagerScreen("On Clip");
    
    public final String label;

    ScreenName(String str) {
        label = str;
    }
}
