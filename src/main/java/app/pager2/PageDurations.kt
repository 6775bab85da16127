package app.pager2

import com.torsano.domain.entities.pages.Page
import com.torsano.remote.dtos.PageType

// Video pages without a duration of their own keep the given one; a zero duration means none.
fun Page.pageDuration(duration: Long?): Long? {
    var duration1 = duration
    val nonVideo = type != PageType.VIDEO
    val validDurationFromPage = this.duration != 0
    // Non-video pages always take their own duration, so a zero there becomes null.
    if (nonVideo || validDurationFromPage) {
        duration1 = this.duration.toLong()
    }
    return if (duration1 == 0L) null else duration1
}
