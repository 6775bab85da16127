/* Stand-in for Square In-App Payments' InAppPaymentsSdk (com.squareup.sdk.in-app-payments), which no registry here serves.
 * Keeps the application id that the payment screens set for their flow. */
package sqip;

public final class InAppPaymentsSdk {
    private static String squareApplicationId;

    private InAppPaymentsSdk() {
    }

    public static void setSquareApplicationId(String applicationId) {
        squareApplicationId = applicationId;
    }

    public static String getSquareApplicationId() {
        return squareApplicationId;
    }
}
