/* Stand-in for Square In-App Payments' CardEntryActivityCommand (com.squareup.sdk.in-app-payments), which no registry here serves.
 * What the card form does after a card was handed over: here only finishing it. */
package sqip;

public abstract class CardEntryActivityCommand {
    private CardEntryActivityCommand() {
    }

    public static final class Finish extends CardEntryActivityCommand {
        public Finish() {
        }
    }
}
