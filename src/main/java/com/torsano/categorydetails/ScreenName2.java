package com.torsano.categorydetails;

/**
 * label holds display text. name() still returns the constant name.
 */
public enum ScreenName2 {
    CategoryDetailsScreen("Category Screen"),
    ClipPagerScreen("On Clip");
    
    public final String label;

    ScreenName2(String str) {
        label = str;
    }
}
