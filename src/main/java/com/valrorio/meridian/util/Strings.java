/*
 * isNullOrEmpty is true for null or a zero-length string; whitespace counts as content.
 */
package com.valrorio.meridian.util;

import androidx.annotation.Nullable;

/** String helpers. */
public final class Strings {
    private Strings() {
    }

    public static boolean isNullOrEmpty(@Nullable String s) {
        return s == null || s.isEmpty();
    }
}
