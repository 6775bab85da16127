package app.matcher;

import java.util.Iterator;

/**
 * Subclasses must supply appendChar. Every other output goes through appendText, which by default
 * emits one character at a time.
 */
public abstract class BaseDescription implements Description {
    /**
     * @see #append(String)
     */
    protected abstract void appendChar(char c);

    /**
     * @see #appendDescriptionOf(SelfDescribing)
     */
    @Override
    public Description append(String str) {
        appendText(str);
        return this;
    }

    /**
     * Appends some plain text to the description.
     *
     * @param text
     */
    protected void appendText(String text) {
        for (int i = 0; i < text.length(); i++) {
            appendChar(text.charAt(i));
        }
    }

    /**
     * @see #append(String)
     */
    @Override
    public Description appendDescriptionOf(SelfDescribing value) {
        // The value writes itself into this same description, so nested values share one output.
        value.describeTo(this);
        return this;
    }

    /**
     * @param obj  the object to be appended as an object, e.g. "&lt;Foo&gt;".
     *             If the object is a string, it is quoted and escaped, and if
     *             it is an array each element is a value appended to the
     *             description.
     * @see #append(String)
     */
    @Override
    public Description appendValue(Object obj) {
        // Branch order matters: null first, then String, Character and the boxed types with
        // suffixes, and arrays before the generic case. Examples: (short) 5 gives <5s>, 5L gives
        // <5L>, 1.5f gives <1.5F>, and an Integer 5 gives <5>.
        if (obj == null) {
            appendText("null");
        } else if (obj instanceof String) {
            appendQuoted((String) obj);
        } else if (obj instanceof Character) {
            appendChar('"');
            appendEscapedChar((Character) obj);
            appendChar('"');
        } else if (obj instanceof Short) {
            appendChar('<');
            appendText(safeToString(obj));
            appendText("s>");
        } else if (obj instanceof Long) {
            appendChar('<');
            appendText(safeToString(obj));
            appendText("L>");
        } else if (obj instanceof Float) {
            appendChar('<');
            appendText(safeToString(obj));
            appendText("F>");
        } else if (obj.getClass().isArray()) {
            appendIterable("[", ", ", "]", new iteration.ArrayIterator(obj));
        } else {
            appendChar('<');
            appendText(safeToString(obj));
            appendChar('>');
        }
        return this;
    }

    private void appendQuoted(String str) {
        appendChar('"');
        for (int i = 0; i < str.length(); i++) {
            appendEscapedChar(str.charAt(i));
        }
        appendChar('"');
    }

    private void appendEscapedChar(char c) {
        // Only double quote, tab, newline and carriage return are escaped. A backslash passes
        // through unchanged.
        switch (c) {
            case '"':
                appendText("\\\"");
                break;
            case '\t':
                appendText("\\t");
                break;
            case '\n':
                appendText("\\n");
                break;
            case '\r':
                appendText("\\r");
                break;
            default:
                appendChar(c);
        }
    }

    private String safeToString(Object obj) {
        try {
            // obj is never null here, because appendValue handles null before calling this.
            return String.valueOf(obj);
        } catch (Exception e) {
            // toString failed, fall back to the class name and identity hash
            return obj.getClass().getName() + "@" + Integer.toHexString(obj.hashCode());
        }
    }

    /**
     * @param start     the sequence of characters to be appended at the start of the list
     * @param separator the sequence of characters to be appended between list elements
     * @param end       the sequence of characters to be appended at the end of the list
     * @param list      the list of values to be appended to the description. Elements
     *                  of the list are separated by the text supplied as "separator".
     */
    private Description appendList(String start, String separator, String end,
                                   Iterator<? extends SelfDescribing> list) {
        appendText(start);
        // The separator goes before every element except the first. An empty iterator yields only
        // start and end, for example "[]".
        boolean separate = false;
        while (list.hasNext()) {
            if (separate) {
                appendText(separator);
            }
            appendDescriptionOf(list.next());
            separate = true;
        }
        appendText(end);
        return this;
    }

    /**
     * @param <T>
     * @param start     the sequence of characters to be appended at the start of the list
     * @param separator the sequence of characters to be appended between list elements
     * @param end       the sequence of characters to be appended at the end of the list
     * @param list      the list of values to be appended to the description. Elements
     *                  of the list are separated by the text supplied as "separator".
     */
    private <T> Description appendIterable(String start, String separator, String end,
                                           Iterator<T> list) {
        // Wraps the iterator so its elements can go through appendList.
        return appendList(start, separator, end, new iteration.IteratorWrapper<T>(list));
    }
}
