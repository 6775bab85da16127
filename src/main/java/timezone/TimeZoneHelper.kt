package timezone

import android.content.Context
import org.threeten.bp.zone.ZoneRulesProvider

/**
 * Loads the time-zone rules that org.threeten.bp reads once, at start, so the first date shown
 * does not pay for it.
 */
object TimeZoneHelper {

    @JvmStatic
    fun init(context: Context) {
        ZoneRulesProvider.getAvailableZoneIds()
    }
}
