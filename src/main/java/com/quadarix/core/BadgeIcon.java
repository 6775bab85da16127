/*
 * Holds the settings for one badge icon: the base and overlay bitmaps, border color, stroke width,
 * typeface, text size, screen density, corner position and pixel size. The nested Builder takes
 * the two bitmaps and supplies defaults for everything else. Only border color, position, width
 * and height can be changed before build passes the values to the constructor. Text, text color
 * and rotation come back as fixed values: null, white and 0.
 */
package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

class BadgeIcon  {


    private final Bitmap bitmap;
    private final float strokeWidth;
    private final int borderColor;
    private final Typeface typeface;
    private final MPBadgePosition position;
    private final float textSize;
    private final float density;
    private final Bitmap overlay;
    private final int width;
    private final int height;



    BadgeIcon(Bitmap bitmap, String text, int textColor, float strokeWidth, float strokeAlpha, int borderColor, Typeface typeface, MPBadgePosition position, float textSize, float density, Bitmap overlay, int width, int height) {
        this.bitmap = bitmap;
        this.strokeWidth = strokeWidth;
        this.borderColor = borderColor;
        this.typeface = typeface;
        this.position = position;
        this.textSize = textSize;
        this.density = density;
        this.overlay = overlay;
        this.width = width;
        this.height = height;
    }

    public String getText(){
        return null;
    }

    public int getTextColor(){
        return Color.WHITE;
    }

    public float getRotation(){
        return 0f;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getDensity() {
        return density;
    }

    public Bitmap getOverlay() {
        return overlay;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public MPBadgePosition getPosition() {
        return position;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }


    static class Builder {
        private Bitmap bitmap;
        /**
         * Default size in pixels is the badge size in dp times the density DisplayScale holds when
         * this Builder is created, truncated toward zero. For example, 20 dp at density 2.5 gives
         * 50 px. Until a DisplayScale has been constructed, that density is 1.
         */
        private int width = DisplayScale.dpToPx(IconSizes.badgeSize.getHeight());
        private int height = DisplayScale.dpToPx(IconSizes.badgeSize.getHeight());
        private float strokeWidth = 4f;
        private int borderColor = 0xff444444;
        /**
         * Loaded from a fixed system font path each time a Builder is created.
         */
        private Typeface typeface = Typeface.createFromFile("/system/fonts/DroidSans.ttf");
        private MPBadgePosition position = MPBadgePosition.topRight;
        private float textSize = 10f;
        private float density = DisplayScale.getDensity();
        private Bitmap overlay;

        Builder(Bitmap bitmap, Bitmap overlay) {
            this.bitmap = bitmap;
            this.overlay = overlay;
        }

        Builder setBorderColor(int color) {
            this.borderColor = color;
            return this;
        }

        Builder setPosition(MPBadgePosition position) {
            this.position = position;
            return this;
        }

        BadgeIcon build () {
            // Text is null, text color is white and stroke alpha is 0 here; the builder has no
            // setters for them.
            return new BadgeIcon(bitmap,null,Color.WHITE,strokeWidth,
                    0.0f, borderColor, typeface, position, textSize,
                    density, overlay, width, height);
        }

        Builder setWidth(int width) {
            // Zero or negative widths are ignored and the earlier value is kept; setHeight follows
            // the same rule.
            if (width <= 0 ) return this;
            this.width = width;
            return this;
        }

        Builder setHeight(int height) {
            if (height <= 0 ) return this;
            this.height = height;
            return this;
        }
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
