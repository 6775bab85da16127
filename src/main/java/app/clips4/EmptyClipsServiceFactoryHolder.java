/*
 * One static EmptyClipsServiceFactory shared by all callers; it holds no state.
 */
package app.clips4;

public abstract class EmptyClipsServiceFactoryHolder {
    public static final EmptyClipsServiceFactory instance = new EmptyClipsServiceFactory();
}
