/*
 * Vertical drag event that carries a distance and has value equality, so two events with equal
 * distances compare equal and hash alike.
 */
package app.pager;

public final class PageDragVertical extends PageDrag {
    public final float distance;

    public PageDragVertical(float distance) {
        this.distance = distance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageDragVertical)) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches Float.hashCode.
        return Float.compare(this.distance, ((PageDragVertical) obj).distance) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.distance);
    }

    @Override
    public final String toString() {
        return "PageDragVertical(distance=" + this.distance + ")";
    }
}
