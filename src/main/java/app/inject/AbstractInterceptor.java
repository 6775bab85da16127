/*
 * An image request listener base class that overrides nothing itself.
 */
package app.inject;

public abstract class AbstractInterceptor implements coil.request.ImageRequest.Listener {
    /**
     * The marker is ignored; this simply delegates to the no-argument constructor.
     */
    public AbstractInterceptor(int marker) {
        this();
    }

    public AbstractInterceptor() {
    }
}
