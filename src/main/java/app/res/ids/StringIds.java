/*
 * Three int constants assigned in a static initializer. They are not compile-time constants, so
 * readers fetch them at run time.
 */
package app.res.ids;

public final class StringIds {

    public static final int first;
    public static final int second;
    public static final int third;

    static {
        first = 2132083739;
        second = 2132083740;
        third = 2132083742;
    }

    private StringIds() {
    }
}
