/* Stand-in for the Philips Hue SDK (com.philips.lighting), which no registry here serves.
 * Colour conversion: an sRGB colour to the CIE xy point a Hue light is given. */
package com.philips.lighting.hue.sdk.utilities;

public final class PHUtilities {
    private PHUtilities() {
    }

    public static float[] calculateXYFromRGB(int red, int green, int blue, String model) {
        float r = gamma(red / 255f);
        float g = gamma(green / 255f);
        float b = gamma(blue / 255f);
        float x = r * 0.664511f + g * 0.154324f + b * 0.162028f;
        float y = r * 0.283881f + g * 0.668433f + b * 0.047685f;
        float z = r * 0.000088f + g * 0.072310f + b * 0.986039f;
        float sum = x + y + z;
        if (sum == 0f) {
            return new float[] {0f, 0f};
        }
        return new float[] {x / sum, y / sum};
    }

    private static float gamma(float c) {
        return c > 0.04045f ? (float) Math.pow((c + 0.055f) / 1.055f, 2.4f) : c / 12.92f;
    }
}
