/*
 * An abstract base for objects that report whether they are opened and the OpenedReason, both
 * supplied by subclasses.
 */
package app.flow.factory;

import com.torsano.domain.entities.OpenedReason;

public abstract class OpenStateBase {

    public OpenStateBase(int marker) {
        this();
    }

    public OpenStateBase() {
    }

    public abstract boolean isOpened();

    public abstract OpenedReason getOpenedReason();
}
