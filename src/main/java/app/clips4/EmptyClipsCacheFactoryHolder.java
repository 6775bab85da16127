/*
 * One static EmptyClipsCacheFactory shared by all callers; it holds no state.
 */
package app.clips4;

public abstract class EmptyClipsCacheFactoryHolder {
    public static final EmptyClipsCacheFactory instance = new EmptyClipsCacheFactory();
}
