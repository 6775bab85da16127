/*
 * Declares a sealed PlayHistory type under EmptyPlaceholder and nests RecentPlay, a value holder
 * with two strings and six Number fields. RecentPlay does not inherit from PlayHistory, so its
 * instances are not PlayHistory values. Its equality and hash cover all eight fields.
 */
package app.model2

 sealed class PlayHistory : EmptyPlaceholder() {
    class RecentPlay(
        val cl: String,
        val de: String,
        val etype: Number,
        val evt: Number,
        val hs: Number,
        val pid: Number,
        val tid: Number,
        val vs: Number
    ) {
        /**
         * Number fields compare through their boxed equals, so an Int 1 and a Long 1 count as
         * different even though they hold the same value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecentPlay) return false

            if (cl != other.cl) return false
            if (de != other.de) return false
            if (etype != other.etype) return false
            if (evt != other.evt) return false
            if (hs != other.hs) return false
            if (pid != other.pid) return false
            if (tid != other.tid) return false
            if (vs != other.vs) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cl.hashCode()
            result = 31 * result + de.hashCode()
            result = 31 * result + etype.hashCode()
            result = 31 * result + evt.hashCode()
            result = 31 * result + hs.hashCode()
            result = 31 * result + pid.hashCode()
            result = 31 * result + tid.hashCode()
            result = 31 * result + vs.hashCode()
            return result
        }

        override fun toString(): String {
            return "RecentPlay(cl=$cl, de=$de, etype=$etype, evt=$evt, hs=$hs, pid=$pid, tid=$tid, vs=$vs)"
        }
    }
}
