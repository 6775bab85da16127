/*
 * Turns a Volley error into a status code and text and passes them to a TmxNetworkRequestListener,
 * and lets callers test that text for a no-connection error.
 */
package com.dranotix.tickets.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class TmxNetworkResponseErrorListener implements Response.ErrorListener {
    public static final int ERROR_EMPTY = -1;
    public static final int ERROR_TIMEOUT = -2;

    public static final String VOLLEY_NO_CONNECTION_ERROR = NoConnectionError.class.getSimpleName();

    TmxNetworkRequestListener listener;

    public TmxNetworkResponseErrorListener(@NonNull TmxNetworkRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(@Nullable VolleyError volleyError) {
        // Defaults: a null error gives code -1 (ERROR_EMPTY) and null text.
        String errorText = null;
        int errorCode = ERROR_EMPTY;

        if (volleyError != null) {
            // Without a response body the text is the fully qualified exception class name, which
            // isOfflineError relies on.
            errorText = volleyError.getClass().getName();

            if (volleyError.networkResponse != null) {
                errorCode = volleyError.networkResponse.statusCode;

                if (volleyError.networkResponse.data != null) {
                    try {
                        errorText = new String(volleyError.networkResponse.data,
                                HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                    } catch (UnsupportedEncodingException e) {
                        // If the declared charset cannot be decoded, the raw bytes are appended as
                        // a bracketed list of numbers after the class name.
                        errorText += " " + Arrays.toString(volleyError.networkResponse.data);
                    }
                }
            }

            // A timeout reports -2 even when a status code was read above.
            if (volleyError instanceof TimeoutError) {
                errorCode = ERROR_TIMEOUT;
            }
        }

        if (null != listener) {
            listener.onError(errorCode, errorText);
        }
    }

    public static final boolean isOfflineError(String volleyErrorText) {
        if (null == volleyErrorText) {
            return false;
        }
        // Matches the simple class name as a substring, so text such as
        // com.android.volley.NoConnectionError returns true, while a decoded response body matches
        // only if it contains that name.
        return volleyErrorText.contains(VOLLEY_NO_CONNECTION_ERROR);
    }
}
