/*
 * Tap event that records whether the tap was near the left edge. Equality, hash code and text all
 * depend on that single flag, so two taps with the same flag are interchangeable.
 */
package app.pager;

import app.flow.factory.CharJoiner;

public final class PageTapped extends PagerEvent {
    public final boolean nearLeftEdge;

    public PageTapped(boolean nearLeftEdge) {
        super(0);
        this.nearLeftEdge = nearLeftEdge;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageTapped)) {
            return false;
        }
        return this.nearLeftEdge == ((PageTapped) obj).nearLeftEdge;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, so equal events always hash alike.
        boolean nearLeftEdge = this.nearLeftEdge;
        if (nearLeftEdge) {
            return 1;
        }
        return nearLeftEdge ? 1 : 0;
    }

    @Override
    public final String toString() {
        // The helper is given the prefix, the flag and the closing parenthesis.
        return CharJoiner.appendFlagAndChar(new StringBuilder("PageTapped(nearLeftEdge="), this.nearLeftEdge, ')');
    }
}
