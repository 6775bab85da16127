package app.matcher;

/**
 * BaseClass for all Matcher implementations.
 * <p>
 * Most implementations can just implement {@link #matches}, and let
 * the other methods default to something reasonable. However you really
 * should implement {@link #describeTo} to make errors make a bit more sense.
 */
public abstract class BaseMatcher<T> implements Matcher<T> {
    @Deprecated
    public final void _dont_implement_Matcher___instead_extend_BaseMatcher_() {
    }

    @SuppressWarnings({"unchecked"})
    public void describeMismatch(Object item, Description description) {
        // Produces text such as was "abc" for a String, or was <5> for an Integer.
        description.append("was ").appendValue(item);
    }

    @Override
    public String toString() {
        // Returns the matcher's own describeTo output.
        return StringDescription.describe(this);
    }
}
