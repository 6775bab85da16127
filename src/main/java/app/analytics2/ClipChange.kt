/*
 * Records a move from one clip to another together with both list positions. Equality and hashing
 * use all four fields, so two changes match only when both clips and both indices are equal.
 */
package app.analytics2

import com.torsano.domain.entities.clips.Clip

class ClipChange(
    val prev: Clip,
    val new: Clip,
    val prevIdx: Int,
    val newIdx: Int,
) {

    /**
     * The fields are folded with multiplier 31 in declaration order, which keeps the hash
     * consistent with equals.
     */
    override fun hashCode(): Int {
        return ((prev.hashCode() * 31 +
            new.hashCode()) * 31 +
            prevIdx.hashCode()) * 31 +
            newIdx.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClipChange) return false
        if (this.prev != other.prev) return false
        if (this.new != other.new) return false
        if (this.prevIdx != other.prevIdx) return false
        if (this.newIdx != other.newIdx) return false
        return true
    }

    override fun toString(): String {
        return "ClipChange(prev=$prev, new=${new}, prevIdx=$prevIdx, newIdx=$newIdx)"
    }
}
