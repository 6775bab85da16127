/* Stand-in for Square In-App Payments' CardDetails (com.squareup.sdk.in-app-payments), which no registry here serves.
 * What card entry hands back: the one-time nonce and the card it stands for. */
package sqip;

public final class CardDetails {
    private final String nonce;
    private final Card card;

    public CardDetails(String nonce, Card card) {
        this.nonce = nonce;
        this.card = card;
    }

    public String getNonce() {
        return nonce;
    }

    public Card getCard() {
        return card;
    }
}
