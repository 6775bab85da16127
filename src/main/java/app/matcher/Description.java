package app.matcher;

/**
 * A description of a Matcher. A Matcher will use a description when
 * describing itself as a string.
 * <p>
 * See {@link StringDescription}
 */
public interface Description {
    /**
     * Append some text to the description.
     *
     * @param str to append.
     * @return reference back to description to allow "append chaining".
     */
    Description append(String str);

    /**
     * Append description of a {@link SelfDescribing} value to this
     * description. The value's
     * {@link SelfDescribing#describeTo} method will be called,
     * passing in this Description, that method should call the
     * "append" methods in this class to build up its description. This
     * method should be used to describe properties of the value. For
     * example, a range matcher might use it to describe the upper and
     * lower bounds of the range.
     *
     * @param value to be appended
     * @return reference back to description to allow "append chaining".
     */
    Description appendDescriptionOf(SelfDescribing value);

    /**
     * @param value the object to be appended as an object, e.g. "&lt;Foo&gt;".
     *            If the object is a string, it is quoted and escaped, and if
     *            it is an array each element is a value appended to the
     *            description.
     * @see #append(String)
     */
    Description appendValue(Object value);
}
