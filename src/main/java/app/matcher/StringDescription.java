/*
 * Description that collects its text in an Appendable, a StringBuilder by default. describe makes
 * a fresh instance, lets the object write into it through appendDescriptionOf and returns the
 * text. The BaseMatcher toString relies on this.
 */
package app.matcher;

import java.io.IOException;

public class StringDescription extends BaseDescription {
    public static String asString(SelfDescribing selfDecribing) {
        return describe(selfDecribing);
    }

    public static String describe(SelfDescribing selfDecribing) {
        return new StringDescription().appendDescriptionOf(selfDecribing).toString();
    }

    private final Appendable appendable;

    public StringDescription() {
        this(new StringBuilder());
    }

    public StringDescription(Appendable appendable) {
        this.appendable = appendable;
    }

    @Override
    public String toString() {
        return appendable.toString();
    }

    @Override
    protected void appendChar(char c) {
        // Appendable.append declares IOException, so it is wrapped in an unchecked exception to
        // keep it out of the Description signatures. A StringBuilder does not throw it.
        try {
            appendable.append(c);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    @Override
    protected void appendText(String text) {
        try {
            appendable.append(text);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }
}
