/*
 * Shared view and context utilities: dp-to-pixel conversion, walking up context wrappers to find
 * an Activity or LifecycleOwner, compact number formatting, deep-link patterns, blur and corner
 * styling, animations, main-thread checks, and tablet and dark-mode checks. Most of them are
 * stateless. The exception is applyBlur, which replaces the view's background; clearBlur removes
 * that background before Android 12 and clears the render effect from Android 12 on.
 */
@file:JvmName("ViewUtilsKt")

package app.inject

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.torsano.R
import com.torsano.domain.entities.Error
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt

internal fun dpToPixelsFloat(ctx: Context, dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), ctx.resources.displayMetrics)

/**
 * Same conversion as dpToPixelsFloat, rounded to the nearest whole pixel.
 */
internal fun dpToPixels(ctx: Context, dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), ctx.resources.displayMetrics).roundToInt()

/**
 * Uses the system display density rather than a context's density. For example, 16 dp at density
 * 2.75 gives 44 px.
 */
internal fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Follows baseContext links until it reaches an Activity. An application context, or the end of
 * the wrapper chain, gives null.
 */
internal fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Any exception thrown while parsing gives Uri.EMPTY instead of being propagated.
 */
internal fun String?.parseUri(): Uri =
    try {
        Uri.parse(this)
    } catch (e: Exception) {
        Uri.EMPTY
    }

internal fun Number.formatCompactCount(): String {
    val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
    // value is the digit count minus one, and base is the number of thousands groups. For 1234,
    // log10 is about 3.09, so value is 3 and base is 1.
    val value = floor(log10(toDouble())).toInt()
    val base = value / 3
    // For 1234, 1.234 formats as "1.2" and gains "k". 5000 gives "5.0", which becomes "5k". Values
    // under 1000 and zero (log10 gives -Infinity) take the grouping branch, so 999 stays "999". A
    // negative number gives NaN, which converts to 0, so -1500 becomes "-1,500".
    return if (value >= 3 && base < suffix.size) {
        DecimalFormat("#0.0", DecimalFormatSymbols(Locale.US))
            .format(toFloat() / 10.0.pow(base * 3.0))
            .removeSuffix(".0") + suffix[base]
    } else {
        DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US)).format(this)
    }
}

/**
 * Matches /open/ or /go/ followed by exactly two slash-prefixed UUIDs, then nothing, a further
 * path or a query.
 */
@JvmField
internal val storyLinkRegex =
    Regex(".*/(open|go)(/([0-9a-fA-F]{8})-(([0-9a-fA-F]{4}-){3})([0-9a-fA-F]{12})){2}(|/.*|\\?.*)")
/**
 * Matches /open/clip or /go/clips (either ending, after either prefix) with one UUID, followed by
 * a required collectionId query parameter.
 */
internal val clipLinkRegex =
    Regex(".*/((open|go)/clip(|s))(/([0-9a-fA-F]{8})-(([0-9a-fA-F]{4}-){3})([0-9a-fA-F]{12}))\\?collectionId=.*(|/.*|\\?.*)")
/**
 * Group 2 captures everything after /category/.
 */
internal val categoryLinkRegex = Regex(".*/(open|go)/category/(.*)")

/**
 * API 33 added the ResolveInfoFlags overload. Both branches pass no flags.
 */
internal fun PackageManager.queryActivities(intent: Intent): MutableList<ResolveInfo> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0L))
    } else {
        @Suppress("DEPRECATION")
        queryIntentActivities(intent, 0)
    }
}

internal inline val isBlurSupported: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN

@SuppressLint("NewApi")
internal fun View.clearBlur() {
    // From Android 12 on this only clears a RenderEffect. Earlier versions drop the background
    // that applyBlur set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this.setRenderEffect(null)
    } else {
        this.background = null
    }
}

@SuppressLint("NewApi")
internal fun View.applyBlur(radiusRatio: Float) {
    //Blur radius is kept between 1 and 25, inclusive
    val safeRadius = (radiusRatio * 20).coerceIn(1f, 25f)

    // The view must already be laid out, because createBitmap rejects a width or height of zero.
    // The snapshot includes whatever background the view currently has.
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    this.draw(Canvas(bitmap))

    val paint = Paint().apply {
        maskFilter = BlurMaskFilter(safeRadius, BlurMaskFilter.Blur.NORMAL)
    }

    // The snapshot is redrawn through the blur mask into a second bitmap, which then becomes the
    // background.
    val bitmapToApply = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888).apply {
        Canvas(this).drawBitmap(bitmap, 0f, 0f, paint)
    }

    this.background = BitmapDrawable(context.resources, bitmapToApply)
}

internal fun View.roundCornersToHeight() {
    val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    // Measures without limits and sets all eight radius values (x and y for each of the four
    // corners) to the measured height. This only happens when the background is a
    // GradientDrawable.
    measure(widthSpec, heightSpec)
    (background as? GradientDrawable)?.cornerRadii = FloatArray(8) { measuredHeight.toFloat() }
}

internal fun AppCompatImageView.fadeOut(onComplete: () -> Unit = {}) {
    // A zero duration with fillAfter hides the view at once and keeps it at alpha 0 after the
    // animation ends.
    val fadeOut = AlphaAnimation(alpha, 0f).apply {
        fillAfter = true
        duration = 0
        startOffset = 0
        setAnimationListener(onComplete = onComplete)
    }
    startAnimation(fadeOut)
}

internal fun View.animateIn(onComplete: () -> Unit = {}) {
    val animation = AnimationUtils.loadAnimation(context, R.anim.storyteller_enter)
    // Overrides any start offset set in the animation resource.
    animation.startOffset = 0
    animation.setAnimationListener(onComplete)
    startAnimation(animation)
}

fun checkMainThread() {
    if (Thread.currentThread() != Looper.getMainLooper().thread) {
        // Throws a domain error when the code is called from any thread other than the main
        // looper's thread.
        throw Error.OperationNotOnMainThreadError()
    }
}

/**
 * Depth-first, parent before children. The LinkedHashSet keeps visit order and ignores views it
 * already holds. The recursion depth equals the depth of the view tree.
 */
fun collectViews(collectedViews: LinkedHashSet<View>, root: View) {
    collectedViews.add(root)
    if (root !is ViewGroup) return
    root.children.forEach { collectViews(collectedViews, it) }
}

internal fun Activity.isTabletActivity(): Boolean {
    // Read through the application's resources, while the other two helpers use the caller's own
    // resources.
    return this.application.resources.getBoolean(R.bool.storyteller_is_tablet)
}

internal fun Fragment.isTabletFragment(): Boolean = resources.getBoolean(R.bool.storyteller_is_tablet)
internal fun Context.isTabletContext(): Boolean = resources.getBoolean(R.bool.storyteller_is_tablet)

/**
 * Works like findActivity, but stops at the first wrapper in the chain that is a LifecycleOwner.
 */
internal fun Context.findLifecycleOwner(): LifecycleOwner? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is LifecycleOwner) {
            return context
        }
        context = context.baseContext
    }
    return null
}

internal fun Context.isDarkMode(): Boolean =
    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_UNDEFINED -> false
        else -> false
    }

/**
 * Runs onComplete when the animation ends.
 */
internal fun Animation.setAnimationListener(onComplete: () -> Unit) {
    // The member setAnimationListener replaces any listener set earlier. Only the end event is
    // acted on; start and repeat do nothing.
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = Unit

        override fun onAnimationEnd(animation: Animation) = onComplete()

        override fun onAnimationRepeat(animation: Animation) = Unit
    })
}
