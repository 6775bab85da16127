/*
 * Pairs each theme with a Color int and formats it as hex without alpha.
 */
package com.dranotix.tickets.util;

import android.graphics.Color;

public enum TMTicketsTheme {
    LIGHT(Color.WHITE),
    DARK(Color.BLACK);

    private int mColor;

    TMTicketsTheme(int themeColor) {
        mColor = themeColor;
    }

    public String getHexColor() {
        int color = getColor();
        // DARK gives "#000000" because Color.BLACK keeps its alpha byte and so is not zero.
        return (color != 0) ? String.format("#%06X", (0xFFFFFF & color)) : "";
    }

    public int getColor() {
        return mColor;
    }
}
