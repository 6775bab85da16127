/*
 * Data-binding adapters that turn layout attributes into view setup. They cover Glide image
 * loading, ViewPager padding, payment and discount radio groups, team colours, charts and
 * forwarding of values to RecyclerView and ViewPager adapters. The chart adapters build
 * MPAndroidChart data sets, and the bar and line charts share the two private data-set factories.
 * Adapters that forward to a layout manager or adapter do nothing unless that object is already
 * attached when binding runs. JvmName fixes the class name, GSWBindingAdapters, that Java and
 * generated binding code use to call these functions.
 */
@file:JvmName("GSWBindingAdapters")

package app.databinding2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.binding.BarHighlightRenderer
import app.binding.BlurTransformation
import app.binding.CircleHighlightRenderer
import app.model.BasketballGameStats
import app.model.Discount
import app.model.Event
import app.model.GameFlow
import app.model.PlayerProfile
import app.ui.inject.PaymentHandler

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.daltafen.ui.payments.PaymentMethod
import com.daltafen.ui.utils.fromHtml
import com.daltafen.ui.utils.getCardBrandIcon
import com.daltafen.ui.utils.getStatLabel
import com.daltafen.ui.utils.getTeamPrimaryColor
import com.daltafen.ui.utils.getTeamSecondaryColor
import com.daltafen.ui.utils.replaceUrlSpanWithClick
import com.daltafen.ui.utils.setLeftDrawable
import com.daltafen.ui.view.GSWActivity
import app.ui.adapter.DataReceiver
import app.ui.adapter.BaseStatsTableAdapter
import app.ui.adapter.EditModeListener
import com.daltafen.ui.view.custom.CalendarView
import com.daltafen.ui.view.custom.GSWCalendar
import com.daltafen.ui.view.custom.ScrollableGridLayoutManager
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.Utils
import com.belravel.nba.warriors.R

import java.io.File

/**
 * Forwards the flag only when the layout manager is a ScrollableGridLayoutManager. Any other
 * layout manager, or none yet, makes the call a no-op.
 */
@BindingAdapter("scrollingEnabled")
fun setScrollingEnabled(recyclerView: RecyclerView, enabled: Boolean) {
    if (recyclerView.layoutManager is ScrollableGridLayoutManager) {
        (recyclerView.layoutManager as ScrollableGridLayoutManager).setHorizontalScrollEnabled(enabled)
    }
}

/**
 * With requireAll = false, data binding fills absent attributes with its own defaults (null,
 * false, 0). The Kotlin default values here only apply to direct Kotlin calls.
 */
@BindingAdapter(value = ["imageUrl", "glide", "blur", "imagePlaceHolder", "blurPercent"], requireAll = false)
fun loadImage(
    imageView: ImageView,
    url: String?,
    requestManager: RequestManager? = null,
    blur: Boolean = false,
    placeHolder: Drawable? = null,
    blurPercent: Float = 100f
) {

    val opts = BitmapFactory.Options()
    opts.inJustDecodeBounds = true
    val height = opts.outHeight
    val width = opts.outWidth

    // Uses the RequestManager bound through the "glide" attribute when there is one, so requests
    // follow that manager's lifecycle. Otherwise it falls back to one taken from the view's
    // context.
    fun concreteRequester() = requestManager ?: Glide.with(imageView.context)
    // The blurred path applies BlurTransformation with the given percent and caches only the
    // source data on disk (DATA). The transformation is therefore run again on each load rather
    // than read back from the disk cache.
    if (blur) {
        concreteRequester().load(url)
            .placeholder(placeHolder)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(imageView.context, blurPercent)))
            .apply(RequestOptions().override(width, height))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView)
    } else {
        // The unblurred path only sets the placeholder, so Glide's default caching and
        // transformations apply.
        concreteRequester().load(url)
            .placeholder(placeHolder)
            .into(imageView)
    }
}

/**
 * Loads large images into a SubsamplingScaleImageView, which needs a file rather than a decoded
 * bitmap.
 */
@BindingAdapter("imageUrlSubSample")
fun loadSubsampledImage(imageView: SubsamplingScaleImageView, url: String?) {
    // A null or empty URL starts no request, so whatever image the view already shows stays.
    if (url?.isNotEmpty() == true) {
        // The target receives the file that Glide downloaded into its cache.
        val target = object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                imageView.apply {
                    maxScale = 10f
                    // Zoom is capped at 10x. The view tiles the image itself from the file path.
                    setImage(ImageSource.uri(resource.absolutePath))
                }
            }

            // This only resets the background. An image already handed to setImage stays.
            override fun onLoadCleared(placeholder: Drawable?) {
                imageView.background = ColorDrawable(Color.TRANSPARENT)
            }
        }

        // download() fetches the raw file instead of a decoded image. DATA keeps that file in the
        // disk cache for later bindings.
        Glide.with(imageView.context).download(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(target)
    }
}

/**
 * Same flow as the subsampled loader, except the result becomes the view background rather than an
 * image source.
 */
@BindingAdapter("backgroundImageUrl")
fun loadBackgroundImage(view: View, url: String?) {
    if (url?.isNotEmpty() == true) {
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // A transparent drawable replaces the Glide resource once Glide clears it, so the
                // view no longer holds a recycled drawable.
                view.background = ColorDrawable(Color.TRANSPARENT)
            }
        }

        Glide.with(view.context).asDrawable().load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(target)
    }
}


/**
 * Both insets are converted from dp using the view's display metrics. At density 2, left is 40px
 * and right is 70px.
 */
@BindingAdapter("morePages")
fun setMorePages(viewPager: ViewPager, morePages: Boolean) {
    val right = viewPager.context.resources.displayMetrics.let {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            35f,
            it
        )
    }.toInt()
    val left = viewPager.context.resources.displayMetrics.let {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            it
        )
    }.toInt()
    // The base layout is run on every binding, so turning morePages off goes back to symmetric
    // 20dp padding with a 20dp gap between pages.
    viewPager.setPadding(left, 0, left, 0)
    viewPager.pageMargin = left
    // With clipping off and 55dp of end padding, the next page shows past the current one. At
    // density 2 the end padding is 40 + 70 = 110px.
    if (morePages) {
        viewPager.clipToPadding = false
        viewPager.setPadding(left, 0, left + right, 0)
    }
}

/**
 * Both descriptions are required. The first matches the current checked state, and the listener
 * keeps it in sync afterwards.
 */
@BindingAdapter("contentDescriptionChecked", "contentDescriptionUnChecked")
fun setCheckBoxContentDescriptions(
    checkBox: CheckBox,
    contentDescriptionChecked: String,
    contentDescriptionUnChecked: String
) {
    checkBox.contentDescription =
        if (checkBox.isChecked) contentDescriptionChecked else contentDescriptionUnChecked
    // A CompoundButton holds a single checked-change listener, so this replaces any listener set
    // on the checkbox elsewhere.
    checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
        checkBox.contentDescription =
            when (isChecked) {
                true -> contentDescriptionChecked
                else -> contentDescriptionUnChecked
            }
    }
}

/**
 * Rebuilds the group from the list while keeping the previous selection when there was one.
 * Without a usable previous selection it picks a default.
 */
@BindingAdapter("creditCardList", "handler")
fun setCreditCards(radioGroup: RadioGroup, creditCards: List<PaymentMethod>?, handler: PaymentHandler) {
    val context = radioGroup.context
    // Read before clearCheck so the user's earlier choice can be restored after the buttons are
    // recreated with the same methodId ids.
    var checkRadio = radioGroup.checkedRadioButtonId
    radioGroup.clearCheck()
    radioGroup.removeAllViews()
    // When a Google Pay entry exists, the card branches never pick a default, so Google Pay wins
    // wherever it sits in the list.
    var hasGooglePay = creditCards?.any { payment -> payment is PaymentMethod.GooglePayMethod } ?: false
    creditCards?.forEach { paymentMethod ->
        val radioButton = LayoutInflater.from(context).inflate(R.layout.credit_card_selection_button, radioGroup, false) as RadioButton
        // The payment method id becomes the view id, so the id restored by check() must match a
        // methodId in the new list.
        radioButton.id = paymentMethod.methodId

        when (paymentMethod) {
            is PaymentMethod.StoredCardMethod -> {
                radioButton.text = context.getString(R.string.credit_card_format, paymentMethod.cardDetails.brand, paymentMethod.cardDetails.numberLast4)
                radioButton.setLeftDrawable(ContextCompat.getDrawable(context, getCardBrandIcon(paymentMethod.cardDetails.brand)))
                // -1 means nothing is checked, and 0 is also treated as no selection. The default
                // is the first list entry whatever its type, e.g. [cardA, cardB] with nothing
                // checked selects cardA.
                if (!hasGooglePay && (checkRadio == -1 || checkRadio == 0))
                    checkRadio = creditCards.first().methodId
                radioGroup.addView(radioButton)
            }

            is PaymentMethod.SquareCardMethod -> {
                // Card details are optional for Square cards. A null brand becomes an empty string
                // before the icon lookup.
                radioButton.text = context.getString(R.string.credit_card_format, paymentMethod.cardDetails?.card?.brand, paymentMethod.cardDetails?.card?.lastFourDigits)
                radioButton.setLeftDrawable(ContextCompat.getDrawable(context, getCardBrandIcon(paymentMethod.cardDetails?.card?.brand?.name.orEmpty())))
                if (!hasGooglePay && (checkRadio == -1 || checkRadio == 0))
                    checkRadio = creditCards.first().methodId
                radioGroup.addView(radioButton)
            }

            is PaymentMethod.GooglePayMethod -> {
                radioButton.text = context.getString(R.string.label_google_pay)
                radioButton.setLeftDrawable(ContextCompat.getDrawable(context, R.drawable.google_pay))
                // Only takes the default when no earlier selection survived. A restored card
                // selection keeps priority over Google Pay.
                if (checkRadio == -1 || checkRadio == 0)
                    checkRadio = radioButton.id
                radioGroup.addView(radioButton)
            }
            else -> {}
        }
    }

    // With a null or empty list, checkRadio keeps its earlier value. No button with that id
    // remains, so nothing appears selected.
    radioGroup.check(checkRadio)
}

/**
 * Builds one radio button per discount and reports the picked discount to the handler.
 */
@BindingAdapter("discountList", "handler")
fun setDiscounts(radioGroup: RadioGroup, discounts: List<Discount>?, handler: PaymentHandler) {
    val context = radioGroup.context
    radioGroup.checkedRadioButtonId
    radioGroup.clearCheck()
    radioGroup.removeAllViews()
    discounts?.forEachIndexed { index, discount ->
        val radioButton = LayoutInflater.from(context).inflate(R.layout.discount_selection_button, radioGroup, false) as RadioButton
        // Button ids equal list indexes. Both the child lookup and the discount lookup in the
        // listener depend on this.
        radioButton.id = index
        radioButton.text = discount.name
        // Buttons are added in list order after removeAllViews, so child position N has id N.
        radioGroup.addView(radioButton)
    }

    // Set after the rebuild, so clearing and re-adding buttons does not report a selection through
    // this listener. Choosing the second button sends discounts[1].
    radioGroup.setOnCheckedChangeListener { group, checkedId ->
        if (checkedId != -1) {
            val selectedButton: RadioButton = group[checkedId] as RadioButton
            if (selectedButton.isChecked)
                handler.onPromoSelected(discounts?.get(checkedId))
        }
    }
}

/**
 * A null list leaves the calendar's current events unchanged.
 */
@BindingAdapter("setCalendarEvents")
fun setCalendarEvents(calendarView: CalendarView, data: List<Event>?) {
    if (data != null) calendarView.setCalendarEvents(data)
}

/**
 * Sets the right padding so the next page starts startPosition dp from the left edge of the
 * screen.
 */
@BindingAdapter("startNextPageAt")
fun setPagerStartPosition(pager: ViewPager, startPosition: Float) {
    pager.apply {
        clipToPadding = false
        // Uses system display metrics, not the view's. Screen width 1080px at density 3 with
        // startPosition 100 gives floor(1080 - 300) - 2 = 778px of right padding, while left, top
        // and bottom padding are kept.
        setPadding(
            paddingLeft,
            paddingTop,
            Math.floor(
                ((Resources.getSystem().displayMetrics.widthPixels -
                        startPosition * Resources.getSystem().displayMetrics.density)).toDouble()
            ).toInt() - 2,
            paddingBottom
        )
    }
}

/**
 * The data set has no label. It gets the team's primary and secondary colours, which the chart
 * alternates across entries.
 */
private fun createBarDataSet(team: String, data: List<BarEntry>, context: Context): BarDataSet {
    val dataSet = BarDataSet(data, null)
    dataSet.setColors(
        ContextCompat.getColor(context, getTeamPrimaryColor(team)),
        ContextCompat.getColor(context, getTeamSecondaryColor(team))
    )

    // Highlight alpha is on a 0–255 scale, so 200 draws a mostly opaque overlay in the dark text
    // colour.
    dataSet.setHighLightColor(context.getColor(R.color.text_dark_color))
    dataSet.setHighLightAlpha(200)
    // Per-bar value labels are off. Only the highlight marks a bar.
    dataSet.setDrawValues(false)
    dataSet.setHighlightEnabled(true)
    return dataSet
}

/**
 * Configures a smooth team-coloured line without value labels or a horizontal highlight line, for
 * the player game-log chart.
 */
private fun createLineDataSet(team: String, data: List<Entry>, context: Context): LineDataSet {
    val dataSet = LineDataSet(data, null)
    dataSet.setColors(
        ContextCompat.getColor(context, getTeamPrimaryColor(team)),
        ContextCompat.getColor(context, getTeamSecondaryColor(team))
    )
    dataSet.setCubicIntensity(2.0f)
    dataSet.setDrawHorizontalHighlightIndicator(false)
    dataSet.setDrawCircles(false)
    dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER)
    dataSet.setHighLightColor(Color.DKGRAY)
    dataSet.setDrawFilled(false)
    dataSet.setLineWidth(2f)
    dataSet.setDrawValues(false)
    dataSet.setHighlightEnabled(true)
    // Circle colours and hole settings are set here, but circle drawing was switched off above.
    dataSet.setCircleColors(
        ContextCompat.getColor(context, getTeamPrimaryColor(team)),
        ContextCompat.getColor(context, getTeamSecondaryColor(team))
    )
    dataSet.setCircleHoleColor(Color.RED)
    dataSet.setCircleRadius(21f)
    dataSet.setCircleHoleRadius(14f)
    dataSet.setDrawCircleHole(true)

    return dataSet
}

/**
 * Renders HTML and turns its links into click handlers tied to the hosting activity. A null string
 * leaves the text unchanged.
 */
@BindingAdapter("useHTMLInText")
fun setHtmlText(textView: TextView, htmlText: String?) {
    htmlText?.let {
        val text = fromHtml(it)

        // The spans are copied into a mutable builder so each URLSpan can be swapped out in place.
        val spannable = SpannableStringBuilder(text)
        // The view's context must be a GSWActivity, otherwise this cast throws ClassCastException.
        spannable.getSpans(0, text.length, URLSpan::class.java).forEach { item ->
            replaceUrlSpanWithClick(spannable, item, (textView.context as GSWActivity))
        }
        textView.text = spannable
        // Without LinkMovementMethod, clickable spans in a TextView get no touch events.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Saturation 0 removes all colour. A false value leaves any filter set earlier in place instead of
 * removing it.
 */
@BindingAdapter("grayScaleImage")
fun setGrayScale(imageview: ImageView, status: Boolean) {
    if (status) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        imageview.colorFilter = ColorMatrixColorFilter(matrix)
    }
}

/**
 * A null list leaves the calendar's existing events in place.
 */
@BindingAdapter("setGSWCalendarEvents")
fun setGSWCalendarEvents(gswCalendar: GSWCalendar, data: List<Event>?) {
    if (data != null) gswCalendar.setEventsData(data)
}

/**
 * Only adapters that implement EditModeListener are told. An adapter attached after binding misses
 * the change until the next binding.
 */
@BindingAdapter("editMode")
fun setEditMode(recyclerView: RecyclerView, isEditing: Boolean) {
    if (recyclerView.adapter is EditModeListener) {
        (recyclerView.adapter as EditModeListener).onEditModeChanged(isEditing)
    }

}

/**
 * The shown text is whatever getStatLabel returns for the abbreviation.
 */
@BindingAdapter("titlePlayerStats")
fun setTitlePlayerStats(textView: TextView, abr: String) {
    textView.text = getStatLabel(abr)
}

/**
 * Data binding applies this wherever a Boolean expression is bound to an int attribute such as
 * android:visibility. False gives GONE, so the view takes no space.
 */
@BindingConversion
fun booleanToVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

/**
 * Keeps the grid's span count and the stats table's column count equal. Each half is only applied
 * when its object has the matching type.
 */
@BindingAdapter("spanCount")
fun setSpanCount2(recyclerView: RecyclerView, spanCount: Int) {
    if (recyclerView.layoutManager is GridLayoutManager) {

        (recyclerView.layoutManager as GridLayoutManager).spanCount = spanCount

    }
    if (recyclerView.adapter is BaseStatsTableAdapter) {
        (recyclerView.adapter as BaseStatsTableAdapter).setColumns(spanCount)
    }
}

/**
 * Google Pay takes precedence over the card name. A null name is looked up as an empty string.
 */
@BindingAdapter("paymentName", "isGooglePlay", "cardArt")
fun setPaymentImage(imageView: ImageView, paymentName: String?, isGooglePlay: Boolean, cardArt: String? = "") {
    if (isGooglePlay) {
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.google_pay))
    } else {
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, getCardBrandIcon(paymentName.orEmpty())))
    }
}

/**
 * Both attributes are required. A shareable item with a null or empty URL is still hidden.
 */
@BindingAdapter(value = ["isShareable", "shareUrl"], requireAll = true)
fun setShareVisibility(view: View, isShareable: Boolean, shareUrl: String?) {
    view.visibility = (if (isShareable && shareUrl?.isNotEmpty() == true) View.VISIBLE else View.GONE)
}


/**
 * The same attribute name is bound for line and bar charts, and data binding picks the adapter by
 * the view's type.
 */
@BindingAdapter("chartListener")
fun setLineChartListener(view: LineChart, chartListener: OnChartValueSelectedListener) {
    view.setOnChartValueSelectedListener(chartListener)
}

@BindingAdapter("chartListener")
fun setBarChartListener(view: BarChart, chartListener: OnChartValueSelectedListener) {
    view.setOnChartValueSelectedListener(chartListener)
}

/**
 * A null abbreviation leaves the current background untouched. With requireAll = false, an absent
 * isBoxScore arrives as false.
 */
@BindingAdapter(value = ["teamBackgroundColor", "isBoxScore"], requireAll = false)
fun setTeamBackgroundColor(view: View, abr: String?, isBoxScore: Boolean = false) {
    abr?.let {
        view.setBackgroundColor(ContextCompat.getColor(view.context, getTeamPrimaryColor(abr, isBoxScore)))
    }
}

@BindingAdapter(value = ["teamTintColor", "isBoxScore"], requireAll = false)
fun setTeamTintColor(view: View, teamAbr: String?, isBoxScore: Boolean = false) {

    // The team colour is set as a background tint, so the background's shape and state drawables
    // stay as they are.
    teamAbr?.let {
        view.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    view.context,
                    getTeamPrimaryColor(teamAbr, isBoxScore)
                )
            )
    }
}

/**
 * Tints the view only when the home team is ahead or tied. A 101–99 score tints only the home
 * view, while 100–100 tints both home and away.
 */
@BindingAdapter(value = ["homeTeamColor", "homePoints", "awayPoints"], requireAll = true)
fun setHomeTeamColor(view: View, homeAbr: String, homePoints: Float, awayPoints: Float) {
    if (homePoints >= awayPoints) {
        setTeamTintColor(view, homeAbr)

    }
}

/**
 * The mirror rule: the away view is tinted when the away team leads or the score is tied.
 */
@BindingAdapter(value = ["awayTeamColor", "homePoints", "awayPoints"], requireAll = true)
fun setAwayTeamColor(view: View, awayAbr: String, homePoints: Float, awayPoints: Float) {
    if (homePoints <= awayPoints) {
        setTeamTintColor(view, awayAbr)

    }
}

/**
 * Plots one team's made and missed shots. The side comes from plotHome: true for home, false for
 * away.
 */
@BindingAdapter(value = ["shotChartData", "homeTeam", "awayTeam", "plotHome"], requireAll = false)
fun setShotChartData(
    scatterChart: ScatterChart,
    shots: MutableList<BasketballGameStats.ShotDetails>,
    home: String,
    away: String,
    plotHome: Boolean,
) {

    val homeMadeShots = mutableListOf<Entry>()
    val awayMadeShots = mutableListOf<Entry>()
    val homeMissedShots = mutableListOf<Entry>()
    val awayMissedShots = mutableListOf<Entry>()

    // An empty shot list or an empty team code takes the else branch and clears the chart.
    if (shots.isNotEmpty() && home.isNotEmpty() && away.isNotEmpty()) {
        // Sorts the bound list in place, so the caller's list order changes. Entries in each set
        // then run in ascending x.
        shots.sortBy { shot -> shot.shotX }
        // Each shot goes into one of four lists, split by home flag and by made flag.
        shots.forEach { shot ->
            if (shot.home) {
                if (shot.made) {
                    homeMadeShots.add(Entry(shot.shotX, shot.shotY))
                } else {
                    homeMissedShots.add(Entry(shot.shotX, shot.shotY))
                }
            } else {
                if (shot.made) {
                    awayMadeShots.add(Entry(shot.shotX, shot.shotY))
                } else {
                    awayMissedShots.add(Entry(shot.shotX, shot.shotY))
                }
            }
        }

        val dataSets: MutableList<IScatterDataSet> = mutableListOf()
        if (plotHome) {
            // Empty sets are skipped, so a team with only made shots yields a single data set.
            if (homeMissedShots.isNotEmpty()) {
                // The missed set gets no hole colour, while the made set below fills its hole with
                // the team colour. The two sets differ only in how the hole is drawn.
                val set1 = ScatterDataSet(homeMissedShots, null)
                set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                set1.setColor(
                    ContextCompat.getColor(
                        scatterChart.context,
                        getTeamPrimaryColor(home)
                    )
                )
                set1.setScatterShapeHoleRadius(3f)
                set1.setDrawValues(false)
                dataSets.add(set1)
            }
            if (homeMadeShots.isNotEmpty()) {
                val set2 = ScatterDataSet(
                    homeMadeShots,
                    null
                )
                set2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                set2.setColor(
                    ContextCompat.getColor(
                        scatterChart.context,
                        getTeamPrimaryColor(home)
                    )
                )
                set2.setScatterShapeHoleColor(
                    ContextCompat.getColor(
                        scatterChart.context,
                        getTeamPrimaryColor(home)
                    )
                )
                set2.setScatterShapeHoleRadius(3f)
                set2.setDrawValues(false)
                dataSets.add(set2)
            }
        } else {
            if (awayMissedShots.isNotEmpty()) {
                val set1 = ScatterDataSet(awayMissedShots, null)
                set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                set1.setColor(
                    ContextCompat.getColor(
                        scatterChart.context,
                        getTeamPrimaryColor(away)
                    )
                )
                set1.setScatterShapeHoleRadius(3f)
                set1.setDrawValues(false)
                dataSets.add(set1)
            }
            if (awayMadeShots.isNotEmpty()) {
                val set2 = ScatterDataSet(awayMadeShots, null)
                set2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                set2.setColor(
                    ContextCompat.getColor(
                        scatterChart.context,
                        getTeamPrimaryColor(away)
                    )
                )
                set2.setScatterShapeHoleColor(
                    ContextCompat.getColor(
                        scatterChart.context,
                        getTeamPrimaryColor(away)
                    )
                )
                set2.setScatterShapeHoleRadius(3f)

                set2.setDrawValues(false)
                dataSets.add(set2)
            }
        }
        val data = ScatterData(dataSets)
        scatterChart.data = data
    } else {
        (scatterChart.data as ScatterData?)?.clearValues()
        scatterChart.xAxis.valueFormatter = null
        scatterChart.clear()
        scatterChart.notifyDataSetChanged()

    }
    scatterChart.invalidate()

}

/**
 * Draws one line of per-game values and scales the y axis to a multiple of 5 above the highest
 * value.
 */
@BindingAdapter(value = ["chartData", "optionSelected"], requireAll = true)
fun setLineChartData(
    lineChart: LineChart,
    games: ObservableArrayList<PlayerProfile.GameLog>,
    optionSelected: ObservableInt
) {
    // max only grows inside the loop, so an empty log leaves it at 0 while the axis below is still
    // configured.
    var max = 0
    val lineEntries = mutableListOf<Entry>()
    if (!games.isNullOrEmpty()) {
        games.asSequence().forEachIndexed { i, game ->
            val value = when (optionSelected.get()) {
                2 -> game.assists
                3 -> game.rebounds
                else -> game.points
            }

            lineEntries.add(
                Entry(
                    i.toFloat(),
                    value.toFloat()
                )
            )

            if (max < value) {
                max = value
            }
        }

        val dataSetHome =
            createLineDataSet(
                "team",
                lineEntries,
                lineChart.context
            )
        dataSetHome.setCubicIntensity(2f)
        val dataSets: ArrayList<LineDataSet> = ArrayList()
        dataSets.add(dataSetHome)
        // create a data object with the datasets

        // set data
        val data = LineData(dataSets)
        lineChart.data = data
    }
    val yAxis = lineChart.axisLeft
    yAxis.apply {
        setValueFormatter(DefaultValueFormatter(0))
        setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        setDrawGridLines(true)
        textColor = lineChart.context.getColor(R.color.text_gray_color_25_opacity)
        setDrawLabels(true)
        isEnabled = true
        textSize = 12f
        // With max 23: rest 4, last 3, 5 labels, axis top 23 + 2 = 25. With max 20: last 0, top 20
        // + 5 + 5 = 30. With max 0: top 10 and 1 label.
        val rest = max / 5
        val last = max % 5
        setLabelCount(rest + 1, true)
        axisMaximum = (max + (5 - last) + (if (last == 0) 5 else 0)).toFloat()
        axisMinimum = 0f
    }
    lineChart.setExtraOffsets(50f, 60f, 50f, 60f)

    // The two radii, converted from dp, and the two colours are passed as matching pairs to
    // CircleHighlightRenderer.
    lineChart.setRenderer(
        CircleHighlightRenderer(
            lineChart,
            lineChart.animator, lineChart.viewPortHandler,
            floatArrayOf(Utils.convertDpToPixel(2.7f), Utils.convertDpToPixel(3.5f)), intArrayOf(
                ContextCompat.getColor(lineChart.context, com.dranotix.tickets.R.color.white),
                ContextCompat.getColor(lineChart.context, getTeamPrimaryColor("team"))

            )
        )
    )

    lineChart.invalidate()

}

/**
 * Builds the game-flow bar chart, one bar per scoring play, with quarter limit lines. An empty
 * play list leaves the chart as it is.
 */
@BindingAdapter("chartData")
fun setBarChartData(
    barChart: BarChart,
    plays: GameFlow,
) {
    if (plays.getGameFlowMapList().isNotEmpty()) {
        // Limit lines are removed first so quarter markers from an earlier binding are not drawn
        // twice.
        barChart.xAxis.removeAllLimitLines()

        // The opponent is whichever side of the first play is not "GSW". It colours bars where GSW
        // is not ahead.
        val awayTeam =
            if (plays.getGameFlowMapList().first().homeTeam == "GSW") plays.getGameFlowMapList().first().awayTeam else plays.getGameFlowMapList().first().homeTeam


        val dataSets: ArrayList<IBarDataSet> = ArrayList()

        // Starting bounds of ±20 mean the y axis spans at least -22 to 22 after the ±2 margin
        // below.
        var max = 20f
        var min = -20f
        var lastDataSet: Entry = Entry(0f, 0f, 0f)
        var items: MutableList<BarEntry> = mutableListOf()


        var x = 0f
        // Each quarter keeps types 1 and 12, type 3 plays whose description lacks "Missed", and
        // type 13. The list is read in reverse order.
        var firstQtr = plays.getGameFlowMapList().asReversed().filter { play ->
            play.quarter == 1 &&
                    (play.eventType == 1 || (play.eventType == 3 && !play.description.contains(
                        "Missed"
                    ))
                    || play.eventType == 12 || play.eventType == 13)
        }
        var secondQtr = plays.getGameFlowMapList().asReversed().filter { play ->
            play.quarter == 2 &&
                    (play.eventType == 1 || (play.eventType == 3 && !play.description.contains(
                        "Missed"
                    ))
                    || play.eventType == 12 || play.eventType == 13)
        }
        var thirdQtr = plays.getGameFlowMapList().asReversed().filter { play ->
            play.quarter == 3 &&
                    (play.eventType == 1 || (play.eventType == 3 && !play.description.contains(
                        "Missed"
                    ))
                    || play.eventType == 12 || play.eventType == 13)
        }
        var fourthQtr = plays.getGameFlowMapList().asReversed().filter { play ->
            play.quarter == 4 &&
                    (play.eventType == 1 || (play.eventType == 3 && !play.description.contains(
                        "Missed"
                    ))
                    || play.eventType == 12 || play.eventType == 13)
        }

        // Pad each quarter up to 25 slots; the first padding slot marks the quarter start
        if (firstQtr.count() < 25 && !firstQtr.any { play -> play.eventType == 13 }) {
            // A quarter with 10 kept plays gets 15 type-0 fillers (i = 10..24). Only an empty
            // quarter gets a type-12 first filler (i = 0), which later adds its quarter line. A
            // type-13 play anywhere in the quarter stops all padding.
            for (i in firstQtr.count()..24) {
                firstQtr =
                    firstQtr + GameFlow.GameFlowPlay("", 1, "", 0, "", 0, 0f, 0f, "", "", if (i == 0) 12 else 0)
            }
        }

        if (secondQtr.count() < 25 && !secondQtr.any { play -> play.eventType == 13 }) {
            for (i in secondQtr.count()..24) {

                secondQtr =
                    secondQtr + GameFlow.GameFlowPlay("", 2, "", 0, "", 0, 0f, 0f, "", "", if (i == 0) 12 else 0)
            }
        }

        if (thirdQtr.count() < 25 && !thirdQtr.any { play -> play.eventType == 13 }) {
            for (i in thirdQtr.count()..24) {
                thirdQtr =
                    thirdQtr + GameFlow.GameFlowPlay("", 3, "", 0, "", 0, 0f, 0f, "", "", if (i == 0) 12 else 0)
            }
        }

        if (fourthQtr.count() < 25 && !fourthQtr.any { play -> play.eventType == 13 }) {
            for (i in fourthQtr.count()..24) {
                fourthQtr =
                    fourthQtr + GameFlow.GameFlowPlay("", 4, "", 0, "", 0, 0f, 0f, "", "", if (i == 0) 12 else 0)
            }
        }
        // Plays from quarters other than 1–4 are appended after the padded quarters, in reversed
        // order and without padding.
        val allPlays = firstQtr + secondQtr + thirdQtr + fourthQtr + plays.getGameFlowMapList().asReversed().filter { play ->
            play.quarter != 1 && play.quarter != 2 && play.quarter != 3 && play.quarter != 4
        }

        allPlays.forEach { play ->
            when (play.eventType) {
                // Each scoring play becomes its own one-entry data set, so every bar can take its
                // own colour. valX is kept as the entry's data.
                1, 3 -> {
                    if (max < play.valY)
                        max = play.valY
                    if (!(min < play.valY))
                        min = play.valY


                    val barEntry = BarEntry(
                        x,
                        play.valY,
                        play.valX
                    )
                    lastDataSet = barEntry

                    // Scores are seen from GSW's side. A tie colours the bar with the opponent's
                    // colour.
                    val homeScore =
                        if (play.homeTeam == "GSW") play.homeTeamScore else play.awayTeamScore
                    val awayScore =
                        if (play.homeTeam == "GSW") play.awayTeamScore else play.homeTeamScore
                    items.add(barEntry)

                    dataSets.add(
                        createBarDataSet(
                            if (homeScore > awayScore) "GSW" else awayTeam,
                            items.toList(),
                            barChart.context
                        )
                    )
                    items.clear()
                }

                12 -> {

                    // Quarters 1–4 are labelled " Q1" to " Q4". Anything higher is labelled "OT".
                    val quarterTitle = if (play.quarter < 5) " Q${play.quarter}" else "OT"

                    val ll2 = LimitLine(x, quarterTitle)
                    ll2.lineWidth = 1f
                    ll2.lineColor = ContextCompat.getColor(
                        barChart.context,
                        R.color.text_gray_color_25_opacity
                    )
                    ll2.labelPosition =
                        LimitLine.LimitLabelPosition.RIGHT_TOP
                    ll2.textSize = 12f
                    ll2.textColor = ContextCompat.getColor(
                        barChart.context,
                        R.color.text_gray_color_25_opacity
                    )

                    barChart.xAxis.addLimitLine(ll2)
                    // a quarter marker does not take an x slot
                    return@forEach
                }

                // Filler plays take an x slot without a bar, so quarters padded to 25 slots keep
                // equal width.
                0 -> {}

                else -> return@forEach
            }
            x += 1
        }

        barChart.apply {
            xAxis.apply {
                // x ends one past the last used slot, so it serves as the axis end.
                axisMaximum = x
            }

            axisLeft.apply {
                // Two units of margin are added above and below the highest and lowest play
                // values.
                axisMaximum = max + 2
                axisMinimum = min - 2
                setDrawZeroLine(true)
            }

            setRenderer(
                BarHighlightRenderer(
                    barChart,
                    animator,
                    viewPortHandler,
                )
            )
            invalidate()
            notifyDataSetChanged()
            val dataBar = BarData(dataSets)


            data = dataBar

            setExtraOffsets(50f, 60f, 50f, 60f)

            // Targets the last data set, which holds the final scoring play's single bar, using
            // that bar's y value.
            highlightValue(0f, lastDataSet.y, dataSets.size - 1)
        }

    }
}

/**
 * ArrayAdapter shows each item's toString() in the chosen row layout. A null list keeps the
 * current adapter.
 */
@BindingAdapter("spinnerItems")
fun <T> setSpinnerItems(view: androidx.appcompat.widget.AppCompatSpinner, list: List<T>?) {
    list?.let {
        val dataAdapter = ArrayAdapter(
            view.context,
            R.layout.gsw_spinner_item,
            list
        )

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        view.adapter = dataAdapter
    }
}

/**
 * The radius is in dp, converted with the system density. Extending the outline r pixels below the
 * view puts the bottom corners outside the view, so only the top corners show rounded.
 */
@BindingAdapter("roundTopCorners")
fun setRoundTopCorners(view: ImageView, radius: Float) {
    val density = Resources.getSystem().displayMetrics.density
    val r = radius * density
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // getOutline runs again whenever the view is laid out, so the outline follows the
            // view's current size.
            outline?.setRoundRect(0, 0, view!!.width, (view.height + r).toInt(), r)
        }
    }
    view.clipToOutline = true

}

/**
 * A separate attribute name for plain views, so it does not clash with the ImageView-only
 * "clipToOutline" adapter.
 */
@BindingAdapter("clipToOutlineView")
fun setClipToOutlineView(view: View, clipToOutline: Boolean) {
    view.clipToOutline = clipToOutline
}

@BindingAdapter("clipToOutline")
fun setClipToOutlineImage(view: ImageView, clipToOutline: Boolean) {
    view.clipToOutline = clipToOutline
}

@BindingAdapter("columnSelectedListener")
fun setColumnSelectedListener(
    recyclerView: RecyclerView,
    listener: BaseStatsTableAdapter.SortListener
) {
    if (recyclerView.adapter is BaseStatsTableAdapter) {
        (recyclerView.adapter as BaseStatsTableAdapter).setSortListener(listener)
    }
}

/**
 * TextView.setTextSize(float) reads the value as sp, so 14 gives 14sp.
 */
@BindingAdapter("textViewSize")
fun setTextSize(textView: TextView, size: Int) {
    textView.textSize = size.toFloat()
}

/**
 * Same as spinnerItems, except the closed spinner uses the redesign row layout.
 */
@BindingAdapter("spinnerItemsRedesign")
fun <T> setSpinnerItemsRedesign(view: androidx.appcompat.widget.AppCompatSpinner, list: List<T>?) {
    list?.let {
        val dataAdapter = ArrayAdapter(
            view.context,
            R.layout.gsw_spinner_redesign_item,
            list
        )

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        view.adapter = dataAdapter
    }
}

/**
 * The cast to DataReceiver<T> is unchecked. null is passed on to the adapter, unlike the ViewPager
 * version.
 */
@BindingAdapter("data")
fun <T> setRecyclerViewData(recyclerView: RecyclerView, data: T?) {
    if (recyclerView.adapter is DataReceiver<*>) {
        (recyclerView.adapter as DataReceiver<T>).setData(data)
    }
}

@BindingAdapter("data")
fun <T> setViewPagerData(viewPager: ViewPager, data: T?) {
    // Null data is dropped here, so the pager adapter keeps its previous data.
    if (data != null && viewPager.adapter is DataReceiver<*>) {
        (viewPager.adapter as DataReceiver<T>).setData(data)
    }
}

/**
 * Lets android:src take an int resource id from a binding expression.
 */
@BindingAdapter("android:src")
fun setImageSrc(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

/**
 * The value must be a hex colour without the '#', e.g. "FF0000" becomes "#FF0000". parseColor
 * throws IllegalArgumentException on anything it cannot read.
 */
@BindingAdapter("backgroundColor")
fun setBackgroundColor(view: View, color: String?) {
    color?.let {
        view.background = ColorDrawable(Color.parseColor("#$it"))
    }
}
