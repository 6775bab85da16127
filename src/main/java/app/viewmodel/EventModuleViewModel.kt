/*
 * Prepares display values for a home-screen module that shows up to three upcoming events from an
 * UpcomingEventsObject. Titles, subtitles, images, date labels and visibilities for slots 0, 1 and
 * 2 are computed once at construction. Each goes through eventAt, which turns a missing index into
 * null, and yields an empty string or GONE when no event is there. Public index-based accessors
 * read the same list on demand for images, links, game ids and state. In the list-item contract,
 * the module is identified by the hash and equality of its event data.
 */
package app.viewmodel

import android.view.View
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.Event
import model.ListItem
import model.UpcomingEventsObject
import app.ui.adapter.ItemTypeMapper
import app.util.formatZoned
import app.util.parseZonedDateTime
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

class EventModuleViewModel @Inject constructor(
  val eventData: UpcomingEventsObject
) : BaseHomeModuleViewModel() {

  /**
   * These initializers run in declaration order at construction and read eventData, which the
   * constructor has already set; date labels therefore reflect the clock at the moment the object
   * is built.
   */
  val firstTitle: String = get1stEventTitle()
  val secondTitle: String = get2ndEventTitle()
  val thirdTitle: String = get3rdEventTitle()

  val firstImageUrl: String = get1stEventImageUrl()
  val secondImageUrl: String = get2ndEventImageUrl()
  val thirdImageUrl: String = get3rdEventImageUrl()

  val firstSubtitle: String = get1stEventSubtitle()
  val secondSubtitle: String = get2ndEventSubtitle()
  val thirdSubtitle: String = get3rdEventSubtitle()

  val firstDateLabel: String = get1stEventDateLabel()
  val secondDateLabel: String = get2ndEventDateLabel()
  val thirdDateLabel: String = get3rdEventDateLabel()

  val firstVisibility: Int = get1stEventVisibility()
  val secondVisibility: Int = get2ndEventVisibility()
  val thirdVisibility: Int = get3rdEventVisibility()

  /**
   * Takes artistName, falling back to title. Empty when index 0 has no event or the event is neither
   * known type.
   */
  private fun get1stEventTitle(): String {
    val event = eventAt(0)

    var title2 = ""

    when (event) {
      is ChaseEventObject -> {
        // With an empty artistName and a title of "Finals" the result is "Finals"; a non-empty
        // artistName always wins.
        title2 = event.artistName.ifEmpty { event.title }
      }
      is ChaseEventGameObject -> {
        title2 = event.artistName.ifEmpty { event.title }
      }
    }

    return title2

  }

  /**
   * Same rules as the first-slot title, applied to index 1.
   */
  private fun get2ndEventTitle(): String {
    val event = eventAt(1)

    var title2 = ""

    when (event) {
      is ChaseEventObject -> {
        title2 = event.artistName.ifEmpty { event.title }
      }
      is ChaseEventGameObject -> {
        title2 = event.artistName.ifEmpty { event.title }
      }
    }

    return title2
  }

  /**
   * Same rules as the first-slot title, applied to index 2.
   */
  private fun get3rdEventTitle(): String {
    val event = eventAt(2)

    var title2 = ""

    when (event) {
      is ChaseEventObject -> {
        title2 = event.artistName.ifEmpty { event.title }
      }
      is ChaseEventGameObject -> {
        title2 = event.artistName.ifEmpty { event.title }
      }
    }

    return title2
  }

  /**
   * Reads subtitle on ChaseEventObject and subTitle on ChaseEventGameObject; an empty field,
   * another event type or a missing event leaves the empty default.
   */
  private fun get1stEventSubtitle(): String {
    val event = eventAt(0)

    var eventSubtitle = ""

    when (event) {
      is ChaseEventObject -> {
        if (!event.subtitle.isEmpty()) {
          eventSubtitle = event.subtitle
        }
      }
      is ChaseEventGameObject -> {
        if (!event.subTitle.isEmpty()) {
          eventSubtitle = event.subTitle
        }
      }
    }

    return eventSubtitle
  }

  /**
   * Same rules as the first-slot subtitle, applied to index 1.
   */
  private fun get2ndEventSubtitle(): String {
    val event = eventAt(1)

    var eventSubtitle = ""

    when (event) {
      is ChaseEventObject -> {
        if (!event.subtitle.isEmpty()) {
          eventSubtitle = event.subtitle
        }
      }
      is ChaseEventGameObject -> {
        if (!event.subTitle.isEmpty()) {
          eventSubtitle = event.subTitle
        }
      }
    }

    return eventSubtitle
  }

  /**
   * Same rules as the first-slot subtitle, applied to index 2.
   */
  private fun get3rdEventSubtitle(): String {
    val event = eventAt(2)

    var eventSubtitle = ""

    when (event) {
      is ChaseEventObject -> {
        if (!event.subtitle.isEmpty()) {
          eventSubtitle = event.subtitle
        }
      }
      is ChaseEventGameObject -> {
        if (!event.subTitle.isEmpty()) {
          eventSubtitle = event.subTitle
        }
      }
    }

    return eventSubtitle
  }

  private fun get1stEventDateLabel(): String {
    val event = eventAt(0)

    return event?.run {
      // Works for any Event type; the event's local date in its own zone is compared with today's
      // date in the system default zone.
      val channel = parseZonedDateTime(eventDate)
      // compare by calendar date only
      val todayDay = ZonedDateTime.now().toLocalDate()
      val tomorrowDay = todayDay.plusDays(1)
      val eventDay = channel.toLocalDate()
      // If today is Monday, an event on Tuesday gives "Tomorrow", while one on Wednesday falls
      // through to formatting with the pattern below.
      if (eventDay == todayDay) {
        "Today"
      } else if (eventDay == tomorrowDay) {
        "Tomorrow"
      } else {
        channel.formatZoned("EEE, MMM dd • h:mm a")
      }
    } ?: ""
  }

  /**
   * Same labelling as the first slot, applied to index 1.
   */
  private fun get2ndEventDateLabel(): String {
    val event = eventAt(1)

    return event?.run {
      val channel = parseZonedDateTime(eventDate)
      // compare by calendar date only
      val todayDay = ZonedDateTime.now().toLocalDate()
      val tomorrowDay = todayDay.plusDays(1)
      val eventDay = channel.toLocalDate()
      if (eventDay == todayDay) {
        "Today"
      } else if (eventDay == tomorrowDay) {
        "Tomorrow"
      } else {
        channel.formatZoned("EEE, MMM dd • h:mm a")
      }
    } ?: ""
  }

  /**
   * Same labelling as the first slot, applied to index 2.
   */
  private fun get3rdEventDateLabel(): String {
    val event = eventAt(2)

    return event?.run {
      val channel = parseZonedDateTime(eventDate)
      // compare by calendar date only
      val todayDay = ZonedDateTime.now().toLocalDate()
      val tomorrowDay = todayDay.plusDays(1)
      val eventDay = channel.toLocalDate()
      if (eventDay == todayDay) {
        "Today"
      } else if (eventDay == tomorrowDay) {
        "Tomorrow"
      } else {
        channel.formatZoned("EEE, MMM dd • h:mm a")
      }
    } ?: ""
  }

  private fun get1stEventVisibility(): Int {
    val event = eventAt(0)

    return event?.run {
      // This return leaves the function with VISIBLE whenever any event sits at the index,
      // whatever its type; only a missing event reaches GONE.
      return View.VISIBLE
    }?: View.GONE

  }

  private fun get2ndEventVisibility(): Int {
    val event = eventAt(1)

    return event?.run {
      return View.VISIBLE
    }?: View.GONE

  }

  private fun get3rdEventVisibility(): Int {
    val event = eventAt(2)

    return event?.run {
      return View.VISIBLE
    }?: View.GONE

  }

  /**
   * The parameter is an index, shadowed by the local event. Returns true only for a
   * ChaseEventGameObject; a ChaseEventObject, another type or a missing index gives false.
   */
  fun isSecondKindAt(event: Int) : Boolean {
    val event = eventAt(event)

    return when (event) {
      is ChaseEventObject -> {
        false
      }
      is ChaseEventGameObject -> {
        true
      }
      else -> false
    }
  }

  /**
   * Both known types give their heroImage; an event of another type also yields an empty string.
   */
  fun imageUrlAt(event: Int) : String {
    val event = eventAt(event)
    // Uses heroImage. Empty for a missing index.
    val eventImage: String = event?.let { nonNullData ->
      when (nonNullData) {
        is ChaseEventObject -> {
          val heroImageUrl = nonNullData.heroImage
          heroImageUrl
        }
        is ChaseEventGameObject -> {
          val heroImageUrl = nonNullData.heroImage
          heroImageUrl
        }
        else -> ""
      }
    } ?: ""
    return eventImage
  }

  /**
   * Prefers eventId and falls back to id when eventId is empty, so eventId "" with id "42" returns
   * "42". Missing or unknown-type events give an empty string.
   */
  fun linkAt(event: Int) : String {
    val event = eventAt(event)
    val linkId: String = event?.let { nonNullData ->
      when (nonNullData) {
        is ChaseEventObject -> {
          val eventId = if(nonNullData.eventId.length > 0) nonNullData.eventId else nonNullData.id
          eventId
        }
        is ChaseEventGameObject -> {
          val eventId = if(nonNullData.eventId.length > 0) nonNullData.eventId else nonNullData.id
          eventId
        }
        else -> ""
      }
    } ?: ""
    return linkId
  }

  /**
   * Returns gameId only for a ChaseEventGameObject; a ChaseEventObject, another type or a missing
   * index gives an empty string.
   */
  fun descriptionAt(event: Int) : String {
    val event = eventAt(event)
    val gameId: String = event?.let { nonNullData ->
      when (nonNullData) {
        is ChaseEventObject -> {
          val heroImageUrl = ""
          heroImageUrl
        }
        is ChaseEventGameObject -> {
          val heroImageUrl = nonNullData.gameId
          heroImageUrl
        }
        else -> ""
      }
    } ?: ""
    return gameId
  }

  /**
   * Unlike the other accessors, this returns null rather than an empty string for anything but a
   * ChaseEventGameObject, whose state is returned.
   */
  fun urlAt(eventIndex: Int) : String? {
    when (val event = eventAt(eventIndex)) {
      is ChaseEventObject -> {
        return null
      }
      is ChaseEventGameObject -> {
        return event.state
      }
      else -> {
        return null
      }
    }
  }

  private fun get1stEventImageUrl(): String {
    return imageUrlAt(0)
  }

  /**
   * Catching IndexOutOfBoundsException makes indexes outside the list, such as 2 for a two-event
   * list, return null. A null entry or null eventData also gives null.
   */
  private fun eventAt(event: Int) : Event? {
    return try {
      eventData.events[event]?.eventData
    } catch (ex: IndexOutOfBoundsException) {
      null
    }
  }

  private fun get2ndEventImageUrl(): String {
    return imageUrlAt(1)
  }

  private fun get3rdEventImageUrl(): String {
    return imageUrlAt(2)
  }

  /**
   * -------------------------------------------------------------------
   * --- Interface implementation
   * -------------------------------------------------------------------
   */

  override fun getViewType(typesFactory: ItemTypeMapper): Int {
    // The mapper chooses the view type from the event data rather than from this view model.
    return typesFactory.typeForData(eventData)
  }

  /**
   * Derived from eventData's hash widened to Long, so two modules with equal data share an id.
   */
  override val itemId: Long get() = eventData.hashCode().toLong()

  /**
   * Matches the id rule: the other item counts as the same only if it is an event module with
   * equal eventData.
   */
  override fun isSameItem(viewModel: ListItem): Boolean =
    viewModel is EventModuleViewModel && viewModel.eventData == eventData
}
