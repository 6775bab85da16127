/*
 * Generic callback that hands over a typed result and an error, either of which may be null.
 */
package com.quadarix.core;

import androidx.annotation.Nullable;

import com.quadarix.core.errors.MIError;

public interface OnResultAndDataReadyListener<T> {
    void onResult(@Nullable T object, @Nullable MIError error);
}
