/*
 * One static ClipCategoryFilterFactory shared by all callers; it holds no state.
 */
package app.clips4;

public abstract class ClipCategoryFilterFactoryHolder {
    public static final ClipCategoryFilterFactory instance = new ClipCategoryFilterFactory();
}
