package app.matcher;

/**
 * A Matcher over acceptable values.
 * A matcher is able to describe itself to give feedback when it fails.
 * <p>
 * Matcher implementations should <b>NOT</b> directly implement this interface.
 * Instead, extend the {@link BaseMatcher} abstract class,
 * which will ensure that the Matcher API can grow to support
 * new features and remain compatible with all Matcher implementations.
 */
public interface Matcher<T> extends SelfDescribing {


    /**
     * Takes Object rather than T, so implementations must cope with null and with values of other
     * types.
     */
    boolean matches(Object item);

}
