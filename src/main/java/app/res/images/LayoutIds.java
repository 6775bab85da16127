/*
 * Two int constants set once in a static initializer; the class cannot be instantiated.
 */
package app.res.images;

public final class LayoutIds {

    public static final int primaryLayout;
    public static final int secondaryLayout;

    static {
        primaryLayout = 2131558613;
        secondaryLayout = 2131558614;
    }

    private LayoutIds() {
    }
}
