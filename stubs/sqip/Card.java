/* Stand-in for Square In-App Payments' Card (com.squareup.sdk.in-app-payments), which no registry here serves.
 * Only what the app reads: the brand that it shows a logo for, the last digits, the expiry and the postal code. */
package sqip;

public final class Card {
    private final Brand brand;
    private final String lastFourDigits;
    private final int expirationMonth;
    private final int expirationYear;
    private final String postalCode;

    public Card(Brand brand, String lastFourDigits, int expirationMonth, int expirationYear, String postalCode) {
        this.brand = brand;
        this.lastFourDigits = lastFourDigits;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.postalCode = postalCode;
    }

    public Brand getBrand() {
        return brand;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    public String getPostalCode() {
        return postalCode;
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
