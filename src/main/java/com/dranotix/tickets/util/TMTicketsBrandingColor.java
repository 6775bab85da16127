/*
 * Reads and writes three custom colors (branding, ticket and header) in one private
 * SharedPreferences file, each under its own key, and falls back to app color resources when a key
 * was never set. Each getter pairs with the setter for the same key, so a value stored by a setter
 * is returned by the matching getter from then on, even right after the call, since apply()
 * updates the in-memory preferences before it writes to disk. getTMBrandingColor ignores
 * preferences, and getBrandingOrTMColor chooses between it and the stored branding color using a
 * ConfigManager flag.
 */
package com.dranotix.tickets.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.ColorInt;

import com.dranotix.tickets.R;
import com.dranotix.tickets.login.ConfigManager;

public final class TMTicketsBrandingColor {

    private static final String LOG_TAG = TMTicketsBrandingColor.class.getSimpleName();

    private TMTicketsBrandingColor() {
    }

    @ColorInt
    public static int getBrandingColor(Context context) {
        // The literal is returned only when context is null; with a context, the stored value or
        // the color resource decides.
        int brandingColor = -14735827;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("presence_sdk_branding_color_file", Context.MODE_PRIVATE);
            // contains() is checked first so a never-set key yields the resource color, and
            // getInt's default is never reached.
            brandingColor = sharedPreferences.contains("custom_branding_color") ? sharedPreferences.getInt("custom_branding_color", -14735827) : context.getResources().getColor(R.color.tickets_black_pearl);
        }
        return brandingColor;
    }

    @ColorInt
    public static int getTicketColor(Context context) {
        int brandingColor = -16618273;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("presence_sdk_branding_color_file", Context.MODE_PRIVATE);
            brandingColor = sharedPreferences.contains("custom_ticket_color") ? sharedPreferences.getInt("custom_ticket_color", -16618273) : context.getResources().getColor(R.color.tickets_tm_brand_blue);
        }
        return brandingColor;
    }

    @ColorInt
    public static int getHeaderColor(Context context) {
        int brandingColor = -14735827;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("presence_sdk_branding_color_file", Context.MODE_PRIVATE);
            brandingColor = sharedPreferences.contains("custom_header_color") ? sharedPreferences.getInt("custom_header_color", -14735827) : context.getResources().getColor(R.color.tickets_black_pearl);
        }
        return brandingColor;
    }

    @ColorInt
    public static int getTMBrandingColor(Context mContext) {
        int brandingColor = -16618273;
        if (null != mContext) {
            brandingColor = mContext.getResources().getColor(R.color.tickets_tm_brand_blue);
        }
        return brandingColor;
    }

    /**
     * A null context only logs and returns, so nothing is stored and later reads keep their
     * previous result.
     */
    public static void setBrandingColor(Context context, @ColorInt int brandingColor) {
        if (context == null) {
            Log.e(LOG_TAG, "context is null.");
            return;
        }
        SharedPreferences.Editor sdkDataEditor = context.getSharedPreferences("presence_sdk_branding_color_file", Context.MODE_PRIVATE).edit();
        sdkDataEditor.putInt("custom_branding_color", brandingColor);
        sdkDataEditor.apply();
    }

    public static void setTicketColor(Context context, @ColorInt int ticketColor) {
        if (context == null) {
            Log.e(LOG_TAG, "context is null.");
            return;
        }
        SharedPreferences.Editor sdkDataEditor = context.getSharedPreferences("presence_sdk_branding_color_file", Context.MODE_PRIVATE).edit();
        sdkDataEditor.putInt("custom_ticket_color", ticketColor);
        sdkDataEditor.apply();
    }

    public static void setHeaderColor(Context context, @ColorInt int ticketColor) {
        if (context == null) {
            Log.e(LOG_TAG, "context is null.");
            return;
        }
        SharedPreferences.Editor sdkDataEditor = context.getSharedPreferences("presence_sdk_branding_color_file", Context.MODE_PRIVATE).edit();
        sdkDataEditor.putInt("custom_header_color", ticketColor);
        sdkDataEditor.apply();
    }

    public static String getHexBrandingColor(Context context) {
        int color = getBrandingColor(context);
        // The mask drops the alpha byte and %06X pads to six hex digits, so 0xFF0A0B0C gives
        // "#0A0B0C"; only the int 0 gives an empty string.
        return (color != 0) ? String.format("#%06X", (0xFFFFFF & color)) : "";
    }

    @ColorInt
    public static int getBrandingOrTMColor(Context context) {
        return ConfigManager.getInstance(context).isTMBrandingButtonsEnabled()
                ? getTMBrandingColor(context) : getBrandingColor(context);
    }

}
