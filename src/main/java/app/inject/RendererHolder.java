/*
 * Exposes one static RendererFactory for reuse.
 */
package app.inject;

public abstract class RendererHolder {
    public static final RendererFactory rendererFactory = new RendererFactory();
}
