/*
 * Shows one play from a GameFlow as text fields, and lets a chart selection swap in another play.
 * On creation, init picks the first play in gameFlowMap that passes the play filter. The chart
 * listener rebuilds the same filtered list, reverses it and indexes it by the selected entry's x
 * value. Both paths fill the text fields through updateFromPlay.
 */
package app.viewmodel2

import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import androidx.databinding.ObservableField

import app.model.GameFlow

import app.ui.adapter.ItemTypeMapper

import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import com.github.mikephil.charting.data.Entry

import javax.inject.Inject

import model.ListItem

class LastPlayViewModel @Inject constructor(
        private val gameFlow: GameFlow
) : BaseHomeModuleViewModel() {

    private val gameFlowObservable = ObservableField<GameFlow>()
    private val playDescription = ObservableField("")
    val quarterText = ObservableField("")
    val scoreText = ObservableField("")
    val possessionText = ObservableField("")
    val playCategory = ObservableField("")

    init {
        gameFlowObservable.set(gameFlow)
        if (gameFlow.gameFlowMap.isNotEmpty()) {
            // && binds tighter than ||, so the "Missed" check applies only to eventType 3, and
            // every eventType 1 play passes. If no play passes, the text fields keep their initial
            // "".
            gameFlow.gameFlowMap
                    .firstOrNull { it.eventType == 1 || it.eventType == 3 && !it.description.contains("Missed") }
                    ?.let {
                        updateFromPlay(it)
                    }
        }
    }

    /**
     * Returns the home logo when displayLogo equals homeTeam, the away logo for any other
     * non-blank value, and "" when displayLogo is blank.
     */
    private fun resolveTeamName(displayLogo: String, homeTeam: String): String? {
        return when {
            displayLogo.isNotBlank() -> {
                if (displayLogo == homeTeam) {
                    gameFlowObservable.get()?.homeTeamLogo
                } else
                    gameFlowObservable.get()?.awayTeamLogo
            }
            else -> ""
        }
    }

    private fun updateFromPlay(gameFlowPlaySelected: GameFlow.GameFlowPlay) {
        playDescription.set(gameFlowPlaySelected.time)
        // Quarters below 5 show their number. For example, quarter 2 at "5:31" gives "2 - 5:31",
        // while quarter 5 at "5:31" gives " - 5:31".
        quarterText.set(
                "${if (gameFlowPlaySelected.quarter < 5) "" + gameFlowPlaySelected.quarter else ""} - ${gameFlowPlaySelected.time}")
        scoreText.set("${gameFlowPlaySelected.teamScores.first.name} ${gameFlowPlaySelected.teamScores.first.score} - ${gameFlowPlaySelected.teamScores.second.name} ${gameFlowPlaySelected.teamScores.second.score}")
        possessionText.set(
                resolveTeamName(gameFlowPlaySelected.displayLogo, gameFlowPlaySelected.homeTeam))
        playCategory.set(gameFlowPlaySelected.description)
    }

    override fun isSameItem(viewModel: ListItem) = viewModel is LastPlayViewModel && viewModel.gameFlow == gameFlow

    override val itemId: Long get() = -1704928160L

    override fun getViewType(typesFactory: ItemTypeMapper): Int = typesFactory.typeForData(gameFlow)

    fun getChartListener() = object : OnChartValueSelectedListener {
        override fun onNothingSelected() {
            //No-op
        }

        override fun onValueSelected(e: Entry?, h: Highlight?) {
            var item: GameFlow.GameFlowPlay? = null
            e?.let {
                val list = gameFlowObservable.get()?.gameFlowMap?.filter {
                    it.eventType == 1 || it.eventType == 3 && !it.description.contains(
                            "Missed")
                }
                val integer = list?.size!!
                // The x value is clamped to the last index. For example, with 4 matching plays and
                // x = 7, the index is 3.
                val result = if (integer > e.x.toInt()) {
                    e.x.toInt()
                } else {
                    list.size - 1
                }

                // The list is reversed, so x = 0 selects the last matching play in gameFlowMap.
                item = list.reversed()[result]
            }
            item?.let {
                updateFromPlay(it)
            }
        }
    }

    fun getGameFlowObservable() = gameFlowObservable
}
