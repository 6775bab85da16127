/*
 * Builds one ViewPager page per game from a list of type-tag and game-object pairs handed in
 * through setData. instantiateItem reads the tag to pick which views to show and which cast to
 * apply. It then fills the status, separator, logos, scores, names and records through private
 * helpers, each of which switches on the same tag or on the item's class. Button taps are routed
 * to the HomeActionListener with the game's id. Every position is reported as POSITION_NONE, so
 * each setData makes the pager rebuild all pages from the new list.
 */
package app.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import app.databinding.BaseLiveGameBinding
import app.databinding2.loadImage
import app.model.LiveGameObject
import app.model.PostGameObject
import app.model.UpcomingGameObject
import app.ui.inject.HomeActionListener
import com.daltafen.ui.utils.formatGameDate
import com.daltafen.ui.utils.parseDateTime
import com.belravel.nba.warriors.R
import org.threeten.bp.LocalDate

class GameItemPagerAdapter(
    private val callback: HomeActionListener
) : PagerAdapter(),
    DataReceiver<List<Pair<String, Any>>> {

    /**
     * Each entry pairs a type tag ("LIVE", "POST", "POST-TODAY", "PRE", "PRE-NEXT", "PRE-TODAY")
     * with its game; the helpers cast by tag, so a tag paired with an object of another class
     * throws ClassCastException.
     */
    private val items = mutableListOf<Pair<String, Any>>()

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val context = collection.context
        // A fresh binding is inflated for every page and nothing is reused; destroyItem only
        // removes the root view from the container.
        val binding = BaseLiveGameBinding.inflate(LayoutInflater.from(context))

        val (itemType, item) = items[position]

        // show the container only for finished games
        binding.previousGameButtonsLayout.isVisible = itemType == "POST" || itemType == "POST-TODAY"
        if (itemType == "LIVE") {
            binding.homeLiveText.setTextColor(
                ContextCompat.getColor(context, com.dranotix.tickets.R.color.black)
            )
            binding.liveGameButtonsLayout.isVisible = true
            binding.liveGameIndicator.isVisible = true
            // An expanded live game hides the recap and watch buttons that the live layout would
            // otherwise show.
            if ((item as LiveGameObject).isExpanded) {
                binding.viewGameRecapButton.isVisible = false
                binding.homeWatchButton.isVisible = false
            }
        }
        // The home/visitor label depends on the item's class, not the tag, and is hidden for every
        // non-live game.
        when (item) {
            is LiveGameObject -> {
                binding.apply {
                    homeGameType.text =
                        context.getString(if (item.hasHomeTeam()) R.string.home else R.string.visitor)
                    homeGameType.isVisible = true
                }
            }
            else -> binding.homeGameType.isVisible = false
        }
        // UI for Pre-game items
        if (itemType == "PRE-NEXT"
            || itemType == "PRE-TODAY"
            || itemType == "PRE"
        ) {
            // Pre-game pages get the ticket-or-flight action button, whose text, icon and enabled
            // state all come from isHomeTeamPresent.
            binding.apply {
                awayNameText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.postGameTeamNameSize)
                )
                homeNameText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.postGameTeamNameSize)
                )

                buyTicketsOrFlyButton.apply {
                    text = getActionText(context, item)
                    isEnabled = isActionEnabled(item)
                    // A disabled button stays visible but is dimmed to 20% opacity.
                    alpha = if (isEnabled) 1f else 0.2f
                    setCompoundDrawablesWithIntrinsicBounds(getIconRes(item), 0, 0, 0)
                }

                upcomingLiveGameButtonsLayout.isVisible = true
            }
        }

        // set up initial data from item
        binding.homeLiveText.text = getStatusText(itemType, item)
        // textQuarter shows "vs" or "@" for pre- and post-game pages, and "Halftime" or the
        // quarter and clock for live pages.
        binding.textQuarter.text = getSeparator(itemType, item)

        // The first team of each pair is treated as away and the second as home, here and in the
        // score, name and record helpers.
        val (awayLogo, homeLogo) = getTeamLogoUrls(item)
        loadImage(binding.awayTeamLogo, awayLogo)
        loadImage(binding.homeTeamLogo, homeLogo)

        val scores = getScores(itemType, item)
        binding.textAwayScore.text = scores.first
        // Empty scores hide their views, so pre-game pages show no score at all.
        binding.textAwayScore.isVisible = scores.first.isNotEmpty()
        binding.textHomeScore.text = scores.second
        binding.textHomeScore.isVisible = scores.second.isNotEmpty()

        val names = getTeamNames(itemType, item)
        binding.awayNameText.text = names.first
        binding.homeNameText.text = names.second

        val records = getTeamRecords(itemType, item)
        binding.awaySeasonRecordText.text = records.first
        binding.homeSeasonRecordText.text = records.second

        // set up click listeners
        bindClickListeners(binding, item)

        // The root view is both added to the pager and returned as the page key, which
        // isViewFromObject then compares against.
        collection.addView(binding.root)
        return binding.root
    }

    private fun getIconRes(item: Any): Int {
        return when (item) {
            is UpcomingGameObject -> {
                // Home games get a ticket icon and away games a plane icon; 0 means no drawable on
                // the button's left.
                if (item.isHomeTeamPresent()) R.drawable.ic_ticket else R.drawable.ic_plane
            }
            else -> 0
        }
    }

    private fun getActionText(context: Context, item: Any): String {
        return when (item) {
            is UpcomingGameObject -> {
                if (item.isHomeTeamPresent()) {
                    context.getString(R.string.buy_tickets)
                } else {
                    context.getString(R.string.game_header_fly_united)
                }
            }
            else -> ""
        }
    }

    /**
     * Away games can always use the flight action, while home games need a non-empty ticket
     * provider event id to buy tickets; non-upcoming items report true.
     */
    private fun isActionEnabled(item: Any): Boolean {
        return when (item) {
            is UpcomingGameObject -> !item.isHomeTeamPresent() || item.ticketProviderEventId.isNotEmpty()
            else -> true
        }
    }

    private fun getStatusText(itemType: String, item: Any): String {
        return when (itemType) {
            "PRE-NEXT", "PRE" -> {
                item as UpcomingGameObject
                // "PRE" and "PRE-NEXT" fall back to the raw eventDate when date is empty, whereas
                // "PRE-TODAY" always formats date.
                if (item.date.isNotEmpty()) formatGameDate(item.date, false) else item.eventDate
            }
            "PRE-TODAY" -> {
                item as UpcomingGameObject
                formatGameDate(item.date, false)
            }
            "LIVE" -> {
                "LIVE NOW"
            }
            "POST", "POST-TODAY" -> {
                val today = LocalDate.now()
                item as PostGameObject
                // A finished game dated today shows "FINAL", and one from an earlier day shows its
                // formatted date.
                val itemDate = parseDateTime(item.jsonDate).toLocalDate()
                if (itemDate.isEqual(today)) {
                    "FINAL"
                } else {
                    formatGameDate(item.jsonDate, false, true)
                }
            }
            else -> ""
        }
    }

    private fun getSeparator(itemType: String, item: Any): String {
        return when (itemType) {
            "PRE-NEXT", "PRE", "PRE-TODAY" -> {
                item as UpcomingGameObject
                if (item.isHomeTeamPresent()) "vs" else "@"
            }
            "LIVE" -> {
                item as LiveGameObject
                // Halftime is recognised only at the end of quarter 2 with the clock exactly
                // "00:00.0"; otherwise the text is the quarter and clock joined by a space.
                if (item.numQuarter == 2 && item.gameClock == "00:00.0") {
                    "Halftime"
                } else {
                    item.quarter + " " + item.gameClock
                }
            }
            "POST", "POST-TODAY" -> {
                item as PostGameObject
                // Finished games use "vs" when a home abbreviation exists and "@" otherwise,
                // mirroring the pre-game rule.
                if (item.hasHomeAbbreviation()) "vs" else "@"
            }
            else -> ""
        }
    }

    private fun getTeamLogoUrls(item: Any): Pair<String, String> {
        return when (item) {
            is PostGameObject -> item.teams.first.logo to item.teams.second.logo
            is LiveGameObject -> item.teams.first.logo to item.teams.second.logo
            is UpcomingGameObject -> item.teams.first.logo to item.teams.second.logo
            else -> "" to ""
        }
    }

    /**
     * Only live and finished games have scores; every other tag yields two empty strings.
     */
    private fun getScores(itemType: String, item: Any): Pair<String, String> {
        return when (itemType) {
            "LIVE" -> {
                item as LiveGameObject
                item.teams.first.score to item.teams.second.score
            }
            "POST", "POST-TODAY" -> {
                item as PostGameObject
                item.teams.first.score to item.teams.second.score
            }
            else -> "" to ""
        }
    }

    private fun getTeamNames(itemType: String, item: Any): Pair<String, String> {
        return when (itemType) {
            "LIVE" -> {
                item as LiveGameObject
                item.teams.first.name to item.teams.second.name
            }
            "POST", "POST-TODAY" -> {
                item as PostGameObject
                item.teams.first.name to item.teams.second.name
            }
            "PRE-NEXT", "PRE-TODAY", "PRE" -> {
                item as UpcomingGameObject
                item.teams.first.name to item.teams.second.name
            }
            else -> "" to ""
        }
    }

    private fun getTeamRecords(itemType: String, item: Any): Pair<String, String> {
        return when (itemType) {
            "LIVE" -> {
                item as LiveGameObject
                item.teams.first.seasonRecord to item.teams.second.seasonRecord
            }
            "POST", "POST-TODAY" -> {
                item as PostGameObject
                item.teams.first.seasonRecord to item.teams.second.seasonRecord
            }
            "PRE-NEXT", "PRE-TODAY", "PRE" -> {
                item as UpcomingGameObject
                item.teams.first.seasonRecord to item.teams.second.seasonRecord
            }
            else -> "" to ""
        }
    }

    /**
     * An item tap selects the game of any type. The other handlers cast to one game type: calendar
     * and ticket to UpcomingGameObject, box score, recap and highlights to LiveGameObject. A tap on
     * one of those with an item of another type throws ClassCastException.
     */
    private fun bindClickListeners(binding: BaseLiveGameBinding, item: Any) {
        binding.rootLayout.setOnClickListener { onItemClick(item, binding.rootLayout) }
        binding.gamePreviewButton.setOnClickListener { onCalendarClick(item, binding.gamePreviewButton) }
        binding.buyTicketsOrFlyButton.setOnClickListener { onShareClick(item, binding.buyTicketsOrFlyButton) }
        binding.homeWatchButton.setOnClickListener {
            onHighlightsClick(item, binding.homeWatchButton)
        }
        binding.viewGameRecapButton.setOnClickListener { onRecapClick(item, binding.viewGameRecapButton) }
        binding.homeDetailsButton.setOnClickListener { onBoxScoreClick(item, binding.homeDetailsButton) }
    }

    override fun getCount(): Int = items.size

    /**
     * Identity comparison works because instantiateItem returns the page's root view itself as the
     * key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    /**
     * POSITION_NONE makes the pager drop and re-instantiate every page after notifyDataSetChanged,
     * so no page keeps stale content.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun setData(data: List<Pair<String, Any>>?) {
        // A null list is ignored and keeps the current pages, whereas an empty list clears them
        // all.
        if (data == null) return
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    private fun onItemClick(item: Any, view: View) {
        when (item) {
            is LiveGameObject -> callback.onGameSelected(item.gameId)
            is UpcomingGameObject -> callback.onGameSelected(item.gameId)
            else -> callback.onGameSelected((item as PostGameObject).gameId)
        }
    }

    private fun onCalendarClick(item: Any, view: View) {
        (item as UpcomingGameObject)
            .let { callback.onGameReminder(it.gameId) }
    }

    /**
     * The home-team flag and ticket provider event id are passed along with the id, whichever
     * action the button shows.
     */
    private fun onShareClick(item: Any, view: View) {
        (item as UpcomingGameObject)
            .let { callback.onBuyTickets(it.gameId, it.isHomeTeamPresent(), it.ticketProviderEventId) }
    }

    private fun onBoxScoreClick(item: Any, view: View) {
        // The box score and recap buttons both open the same game details callback.
        callback.onGameDetails((item as LiveGameObject).gameId)
    }

    private fun onRecapClick(item: Any, view: View) {
        callback.onGameDetails((item as LiveGameObject).gameId)
    }

    private fun onHighlightsClick(item: Any, view: View) {
        // No second argument is given to onWatchGame.
        callback.onWatchGame((item as LiveGameObject).gameId, null)
    }
}
