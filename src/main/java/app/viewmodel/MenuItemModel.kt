package app.viewmodel

import app.model.PlayerStatsHomeObject
import app.model.QuantityInfo

/**
 * One statistic of the home feed's player stats module as its summary row shows it: the name as
 * title, the label as description, the figure, and its second part after a slash.
 */
class MenuItemModel(private val stat: PlayerStatsHomeObject.Stat) {
    val summary: QuantityInfo.Summary
        get() = QuantityInfo.Summary(stat.statisticName, stat.statisticLabel, stat.statisticFigure, stat.statisticFigurePart2)
}
