/*
 * Three int constants set once in a static initializer; the private constructor blocks
 * instantiation.
 */
package app.res.ids;

public final class StyleIds {

    public static final int first;
    public static final int second;
    public static final int third;

    static {
        first = 2131559121;
        second = 2131559122;
        third = 2131559123;
    }

    private StyleIds() {
    }
}
