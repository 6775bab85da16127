/*
 * A shared listener instance with no behaviour of its own.
 */
package app.inject;

public final class EmptyRequestInterceptor extends AbstractInterceptor {

    public static final EmptyRequestInterceptor INSTANCE = new EmptyRequestInterceptor();

    public EmptyRequestInterceptor() {
        // The 0 is discarded by the base constructor.
        super(0);
    }
}
