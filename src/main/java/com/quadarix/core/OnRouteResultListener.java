/*
 * Callback that receives an MPRoute and an MIError, either of which may be null.
 */
package com.quadarix.core;

import androidx.annotation.Nullable;

import com.quadarix.core.errors.MIError;

public interface OnRouteResultListener {
    void onRouteResult( @Nullable MPRoute route, @Nullable MIError error);
}
