package app.pager

import com.torsano.domain.entities.clips.Clip

/**
 * One page of the looping clips pager. The list starts with a fake copy of the last clip and ends
 * with a fake copy of the first, so that LoopingScrollListener can jump from either end to the
 * real clip at the other.
 */
data class RollingClip(val clip: Clip, val isFake: Boolean) {

    // The adapter's stable id; a fake copy gets another id than its real clip.
    val hash: Long = (clip.id + if (isFake) "#fake" else "").hashCode().toLong()

    companion object {
        fun of(clips: List<Clip>, looping: Boolean): List<RollingClip> {
            val pages = clips.map { RollingClip(it, false) }
            if (!looping || clips.size < 2) return pages
            return listOf(RollingClip(clips.last(), true)) + pages + RollingClip(clips.first(), true)
        }
    }
}
