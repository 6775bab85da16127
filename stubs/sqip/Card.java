/* Stand-in for Square In-App Payments' Card (com.squareup.sdk.in-app-payments), which no registry here serves.
 * Only what the app reads: the card brands that it shows a logo for. */
package sqip;

public final class Card {
    private Card() {
    }

    public enum Brand {
        VISA,
        MASTERCARD,
        AMERICAN_EXPRESS,
        DISCOVER,
        DISCOVER_DINERS,
        JCB,
        CHINA_UNION_PAY
    }
}
