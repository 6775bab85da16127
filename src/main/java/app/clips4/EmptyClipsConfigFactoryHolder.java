/*
 * One static EmptyClipsConfigFactory shared by all callers; it holds no state.
 */
package app.clips4;

public abstract class EmptyClipsConfigFactoryHolder {
    public static final EmptyClipsConfigFactory instance = new EmptyClipsConfigFactory();
}
