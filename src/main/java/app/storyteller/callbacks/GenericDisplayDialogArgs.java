/*
 * Holds the two required int navigation arguments of a dialog, displayString and displayStringSub,
 * read from a Bundle. The constructor is private, so instances come only from fromBundle, which
 * either stores both keys or throws. The getters' unboxing therefore never meets a missing value,
 * and equals, hashCode and toString all read through those getters.
 */
package app.storyteller.callbacks;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GenericDisplayDialogArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private GenericDisplayDialogArgs() {
    }

    @NonNull
    public static GenericDisplayDialogArgs fromBundle(@NonNull Bundle bundle) {
        GenericDisplayDialogArgs __result = new GenericDisplayDialogArgs();
        bundle.setClassLoader(GenericDisplayDialogArgs.class.getClassLoader());
        if (bundle.containsKey("displayString")) {
            int displayString;
            displayString = bundle.getInt("displayString");
            __result.values.put("displayString", displayString);
        } else {
            throw new IllegalArgumentException("Required argument \"displayString\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("displayStringSub")) {
            int displayStringSub;
            displayStringSub = bundle.getInt("displayStringSub");
            __result.values.put("displayStringSub", displayStringSub);
        } else {
            throw new IllegalArgumentException("Required argument \"displayStringSub\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GenericDisplayDialogArgs that = (GenericDisplayDialogArgs) object;
        // Presence is compared before value, so a key missing on only one side returns false
        // before its getter could unbox null.
        if (values.containsKey("displayString") != that.values.containsKey("displayString")) {
            return false;
        }
        if (getDisplayString() != that.getDisplayString()) {
            return false;
        }
        if (values.containsKey("displayStringSub") != that.values.containsKey("displayStringSub")) {
            return false;
        }
        if (getDisplayStringSub() != that.getDisplayStringSub()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-based combination: displayString 2 and displayStringSub 3 give 31*(31+2)+3 =
        // 1026.
        result = 31 * result + getDisplayString();
        result = 31 * result + getDisplayStringSub();
        return result;
    }

    @Override
    public String toString() {
        return "GenericDisplayDialogArgs{"+
                "displayString=" + getDisplayString() +
                ", displayStringSub=" + getDisplayStringSub() +
            "}";
    }

    public int getDisplayString() {
        // The raw map returns Object, so this cast unboxes the stored Integer.
        return (int) values.get("displayString");
    }

    public int getDisplayStringSub() {
        return (int) values.get("displayStringSub");
    }
}
