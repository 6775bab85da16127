package app.auth2;

import android.net.Uri;

import androidx.annotation.NonNull;

public final class QueryParams {

    private QueryParams() {
        throw new IllegalStateException("This type is not intended to be instantiated");
    }

    /**
     * Obtains the query parameter as a long integer. Throws an exception if the
     * query parameter is present but not parseable as a long integer. Returns null
     * when the query parameter is missing.
     *
     * @param uri   the uri to parse
     * @param param the query param name to parse
     */
    public static Long parseQueryLong(@NonNull Uri uri, @NonNull String param) {
        final String qpValue = uri.getQueryParameter(param);
        // Long.parseLong throws NumberFormatException for any present value that is not a valid
        // long, including numbers outside the long range.
        return (qpValue != null) ? Long.parseLong(qpValue) : null;
    }
}
