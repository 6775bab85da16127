/*
 * Two int constants set once in a static initializer; the class cannot be instantiated.
 */
package app.res.images;

public final class ImageIds {

    public static final int primaryIcon;
    public static final int secondaryIcon;

    static {
        primaryIcon = 2131231193;
        secondaryIcon = 2131231579;
    }

    private ImageIds() {
    }
}
