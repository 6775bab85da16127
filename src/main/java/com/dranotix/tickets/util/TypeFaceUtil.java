/*
 * Applies one custom font to lists of views and keeps it in a static field that all calls share.
 * The font is loaded when first needed, from the first non-null view's context, and depends on the
 * ConfigManager typeface setting: "system" means no custom font, and any other value loads the
 * averta font resource. Once loaded, the typeface is reused for the rest of the process, so later
 * changes to the setting have no effect. At the end, each processed list is emptied through the
 * caller's own reference.
 */
package com.dranotix.tickets.util;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dranotix.tickets.R;
import com.dranotix.tickets.login.ConfigManager;

import java.util.List;

public class TypeFaceUtil {

    private static final String LOG_TAG = TypeFaceUtil.class.getSimpleName();
    public static final String TYPEFACE_AVERTA = "presence_sdk_averta";
    public static final String TYPEFACE_SYSTEM = "system";

    private static Typeface typeface;

    /**
     * Returns true only after the static typeface has been set; "system" and a missing font
     * resource both return false and leave it null, so the next call tries again.
     */
    private static boolean loadCustomTypeface(View uiObject) {
        int resourceId = 0;
        String tmxFontType = ConfigManager.getInstance(uiObject.getContext()).mTypeFace;
        if (TYPEFACE_SYSTEM.equalsIgnoreCase(tmxFontType)) {
            Log.d(LOG_TAG, "typeface specified is system. So no custom type face required.");
            return false;
        }

        if (TYPEFACE_AVERTA.equalsIgnoreCase(tmxFontType)) {
            Log.d(LOG_TAG, "typeface specified is averta.");
            resourceId = R.font.tickets_averta;
        } else {
            // Any other font type falls back to averta.
            resourceId = R.font.tickets_averta;
        }
        if (resourceId == 0) {
            Log.e(LOG_TAG, "Invalid resource id value for font typeface.");
            return false;
        }
        try {
            typeface = ResourcesCompat.getFont(uiObject.getContext(), resourceId);
        } catch (Resources.NotFoundException exception) {
            Log.e(LOG_TAG, "Failed to load custom font.");
            return false;
        }
        return true;
    }

    public static void setTypeFace(List<View> uiObjectList) {
        if (uiObjectList == null || uiObjectList.isEmpty()) {
            Log.e(LOG_TAG, "UI object list is null or empty.");
            return;
        }

        for (View uiObject : uiObjectList) {
            if (uiObject == null) continue;

            if (typeface == null) {
                boolean isCustomTypeFacePresent = loadCustomTypeface(uiObject);
                if (!isCustomTypeFacePresent) {
                    // Without a font the loop stops, and the remaining views keep their current
                    // typeface; the list is still cleared below.
                    break;
                }
            }

            if (uiObject instanceof TextView) {
                TextView textView = (TextView) uiObject;
                Typeface currentTypeface = textView.getTypeface();
                // Passing the current style keeps bold or italic text, and a view with no typeface
                // gets NORMAL.
                textView.setTypeface(typeface,
                        currentTypeface != null ? currentTypeface.getStyle() : Typeface.NORMAL);
            } else if (uiObject instanceof Button) {
                Button button = (Button) uiObject;
                button.setTypeface(typeface, button.getTypeface().getStyle());
            } else if (uiObject instanceof EditText) {
                EditText editText = (EditText)uiObject;
                editText.setTypeface(typeface);
            } else if (uiObject instanceof RadioButton) {
                RadioButton radioButton = (RadioButton)uiObject;
                radioButton.setTypeface(typeface, radioButton.getTypeface().getStyle());
            }
        }
        // The list is cleared on every path past the null-or-empty check, including after the
        // break.
        uiObjectList.clear();
    }
}
