/* Stand-in for Square In-App Payments' GooglePayNonceResult (com.squareup.sdk.in-app-payments), which no registry here serves.
 * The outcome of exchanging a Google Pay token: a nonce, or an error with its messages. */
package sqip;

public final class GooglePayNonceResult {
    private final Success success;
    private final Error error;

    private GooglePayNonceResult(Success success, Error error) {
        this.success = success;
        this.error = error;
    }

    public static GooglePayNonceResult success(String nonce) {
        return new GooglePayNonceResult(new Success(nonce), null);
    }

    public static GooglePayNonceResult error(String message, String debugMessage) {
        return new GooglePayNonceResult(null, new Error(message, debugMessage));
    }

    public boolean isSuccess() {
        return success != null;
    }

    public boolean isError() {
        return error != null;
    }

    public Success getSuccessValue() {
        return success;
    }

    public Error getErrorValue() {
        return error;
    }

    public static final class Success {
        private final String nonce;

        Success(String nonce) {
            this.nonce = nonce;
        }

        public String getNonce() {
            return nonce;
        }
    }

    public static final class Error {
        private final String message;
        private final String debugMessage;

        Error(String message, String debugMessage) {
            this.message = message;
            this.debugMessage = debugMessage;
        }

        public String getMessage() {
            return message;
        }

        public String getDebugMessage() {
            return debugMessage;
        }
    }
}
