/*
 * A ConstraintLayout that inflates a layout holding a header container and three action buttons,
 * then lets callers fill the header and set each button's text and click handler. Every click
 * first reports the button's text and a position label to the optional delegate, then calls the
 * caller's callback, passing either the view or an ExtraData wrapping it. Listeners registered
 * through the order-selector setters are also kept in fields so they can be read back later. The
 * button colors are read once at construction and applied each time a button's text is set. The
 * nested ImageOverride and TextOverride classes apply an image, a gradient, text or gravity to
 * views the caller passes in.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import com.dranotix.tickets.ModuleBaseDelegate
import com.dranotix.tickets.R
import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TMTicketsThemeUtil

import kotlin.jvm.JvmName

class ModuleBase : ConstraintLayout, TicketsSDKModule {

    /**
     * When null, clicks still reach the callbacks but nothing is reported.
     */
    private var delegate: ModuleBaseDelegate? = null
    /**
     * Written only by setLeftClickListenerWithOrderSelector. setLeftClickListener replaces the
     * button's handler but leaves this field as it was, so the getter can return a listener that
     * is no longer attached.
     */
    private var leftOrderListener:((ExtraData) -> Unit)? = null
    private var middleOrderListener:((ExtraData) -> Unit)? = null
    private var rightOrderListener:((ExtraData) -> Unit)? = null

    // Defaults until the branding and theme colors are read: blue #026CDF on white text
    private var buttonBackgroundColor = 0xFF026CDF.toInt()
    private var buttonTextColor = Color.WHITE

    constructor(context: Context) : super(context) {
        setupColors()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupColors()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupColors()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setupColors()
    }

    /**
     * Every constructor calls this. Inflating comes first so the child views exist before any
     * setter looks them up. Both colors are read only here.
     */
    private fun setupColors() {
        this.inflateLayout()
        buttonBackgroundColor = TMTicketsBrandingColor.getBrandingOrTMColor(context)
        buttonTextColor = TMTicketsThemeUtil.getTheme(context).color
    }

    private fun inflateLayout() {
        ViewGroup.inflate(context, R.layout.tickets_base_module_layout, this)
    }

    /**
     * Called from the text setters, so a button picks up the colors only once its text has been
     * set.
     */
    private fun setButtonTheme(button: MaterialButton) {
        button.setTextColor(buttonTextColor)
        button.backgroundTintList = ColorStateList.valueOf(buttonBackgroundColor)
    }

    /**
     * The cast holds because these handlers are attached only to the three MaterialButtons. The
     * second argument is the position label the delegate receives.
     */
    private fun handleLeftClick(moduleBase: ModuleBase, callback: (view: View) -> Unit , view: View){
        moduleBase.delegate?.userDidPressActionButton((view as MaterialButton).text.toString(), "LeftClick")
        callback.invoke(view)
    }

    private fun handleLeftClickWithOrder(moduleBase: ModuleBase, callback: (extraData: ExtraData) -> Unit , view: View){
        moduleBase.delegate?.userDidPressActionButton((view as MaterialButton).text.toString(), "LeftClick")
        // The order is always null here. Callers get the clicked view wrapped in ExtraData.
        callback.invoke(ExtraData(view, null))
    }

    private fun handleMiddleClick(moduleBase: ModuleBase, callback: (view: View) -> Unit , view: View){
        moduleBase.delegate?.userDidPressActionButton((view as MaterialButton).text.toString(), "MiddleButton")
        callback.invoke(view)
    }

    private fun handleMiddleClickWithOrder(moduleBase: ModuleBase, callback: (extraData: ExtraData) -> Unit , view: View){
        moduleBase.delegate?.userDidPressActionButton((view as MaterialButton).text.toString(), "MiddleButton")
        callback.invoke(ExtraData(view, null))
    }

    private fun handleRightClick(moduleBase: ModuleBase, callback: (view: View) -> Unit , view: View){
        moduleBase.delegate?.userDidPressActionButton((view as MaterialButton).text.toString(), "RightClick")
        callback.invoke(view)
    }

    private fun handleRightClickWithOrder(moduleBase: ModuleBase, callback: (extraData: ExtraData) -> Unit , view: View){
        moduleBase.delegate?.userDidPressActionButton((view as MaterialButton).text.toString(), "RightClick")
        callback.invoke(ExtraData(view, null))
    }

    /**
     * Replaces any earlier header content. The view must already carry
     * ConstraintLayout.LayoutParams, or the cast throws. It is pinned to the container's top,
     * start and end, and the bottom is left unconstrained.
     */
    fun setHeader(view:View){
        val id = R.id.tickets_header_container
        val container = findViewById<ConstraintLayout>(id)
        container.removeAllViews()
        container.addView(view)
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToTop = id
        layoutParams.startToStart = id
        layoutParams.endToEnd = id
        view.layoutParams = layoutParams
    }

    /**
     * Each call re-themes the button, shows it and sets its text, so it can be repeated to relabel
     * the button.
     */
    fun setLeftButtonText(text:String){
        val button = getFirstButton()
        setButtonTheme(button)
        button.visibility = VISIBLE
        button.text = text
    }

    fun setLeftClickListener(listener: (view: View) -> Unit){
        // Replaces any earlier handler on this button, including one set through the
        // order-selector variant.
        getFirstButton().setOnClickListener { handleLeftClick(this, listener, it) }
    }

    /**
     * Stores the listener and also attaches it, so getLeftClickListenerForOrderSelector returns it
     * afterwards.
     */
    fun setLeftClickListenerWithOrderSelector(listener: (data: ExtraData) -> Unit){
        leftOrderListener = listener
        getFirstButton().setOnClickListener { handleLeftClickWithOrder(this, listener, it) }
    }

    fun setMiddleButtonText(text:String){
        val button = findViewById<MaterialButton>(R.id.tickets_module_btn2)
        setButtonTheme(button)
        button.visibility = VISIBLE
        button.text = text
    }

    fun setMiddleClickListener(listener: (view: View) -> Unit){
        findViewById<MaterialButton>(R.id.tickets_module_btn2).setOnClickListener{
            handleMiddleClick(this, listener, it)
        }
    }

    fun setMiddleClickListenerWithOrderSelector(listener: (extraData: ExtraData) -> Unit){
        middleOrderListener = listener
        findViewById<MaterialButton>(R.id.tickets_module_btn2).setOnClickListener {
            handleMiddleClickWithOrder(this, listener, it)
        }
    }

    fun setRightButtonText(text:String){
        val button = findViewById<MaterialButton>(R.id.tickets_module_btn3)
        setButtonTheme(button)
        button.visibility = VISIBLE
        button.text = text
    }

    fun setRightClickListener(listener: (view: View) -> Unit){
        findViewById<MaterialButton>(R.id.tickets_module_btn3).setOnClickListener {
            handleRightClick(this, listener, it)
        }
    }

    fun setRightClickListenerWithOrderSelector(listener: (extraData: ExtraData) -> Unit){
        rightOrderListener = listener
        findViewById<MaterialButton>(R.id.tickets_module_btn3).setOnClickListener {
            handleRightClickWithOrder(this, listener, it)
        }
    }

    /**
     * The layout is inflated into the cleared container. The container is returned rather than the
     * inflated root, so callers look up their views inside it.
     */
    fun setHeader(@LayoutRes xml: Int): View {
        val container = findViewById<View>(R.id.tickets_header_container) as ConstraintLayout
        container.removeAllViews()
        ViewGroup.inflate(container.context, xml, container)
        return container
    }

    /**
     * Does the same as setHeader(View) and also turns on adjustViewBounds, so the image's height
     * follows its aspect ratio within the pinned width.
     */
    fun setHeader(imageView: ImageView) {
        val id = R.id.tickets_header_container
        val container = findViewById<ConstraintLayout>(id)
        container.removeAllViews()
        container.addView(imageView)
        val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToTop = id
        layoutParams.startToStart = id
        layoutParams.endToEnd = id
        imageView.layoutParams = layoutParams
        imageView.adjustViewBounds = true
    }

    /**
     * Shared by the left-button setters and public for callers that need the button directly.
     */
    fun getFirstButton(): MaterialButton {
        return findViewById(R.id.tickets_module_btn1)
    }

    @JvmName("getLeftClickListenerForOrderSelector")
    fun getLeftClickListenerForOrderSelector(): ((extraData: ExtraData) -> Unit)? {
        return leftOrderListener
    }

    @JvmName("getRightClickListenerForOrderSelector")
    fun getRightClickListenerForOrderSelector(): ((extraData: ExtraData) -> Unit)? {
        return rightOrderListener
    }

    @JvmName("getMiddleClickListenerForOrderSelector")
    fun getMiddleClickListenerForOrderSelector(): ((extraData: ExtraData) -> Unit)? {
        return middleOrderListener
    }

    /**
     * setListener and this property both write the same delegate field.
     */
    var moduleBaseDelegate: ModuleBaseDelegate?
        get() = delegate
        set(value) {
            delegate = value
        }

    fun setListener(listener: ModuleBaseDelegate) {
        moduleBaseDelegate = listener
    }

    /**
     * The click handlers in this class always leave order null.
     */
    data class ExtraData(val view: View, val order: TicketsModuleDelegate.Order? = null)

    /**
     * Each constructor sets exactly one image source, and the other stays null. gradientAlpha is
     * optional for both.
     */
    class ImageOverride{
        var imageUrl:String? = null
            private set
        var imageDrawableSrc:Int? = null
            private set
        var gradientAlpha:Float? = null
            private set

        constructor(url:String, gradientAlpha:Float? = null){
            this.imageUrl = url
            this.gradientAlpha = gradientAlpha
        }

        constructor(src:Int, gradientAlpha:Float? = null){
            this.imageDrawableSrc = src
            this.gradientAlpha = gradientAlpha
        }

        /**
         * A URL is loaded asynchronously by Picasso, resized to 300 by 300 and center-cropped. A
         * drawable resource is set at once. The gradient is set as the view's background,
         * independent of the image.
         */
        fun override(imageView: ImageView){
            imageUrl?.let{
                Picasso.get().load(it).resize(300,300).centerCrop().into(imageView)
            }
            imageDrawableSrc?.let {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, it))
            }
            gradientAlpha?.let {
                // The alpha mixes white toward black, one channel at a time: 0 gives white, 1
                // gives black, and 0.5 gives 255 × 0.5 = 127.5, truncated to 127, so 0xFF7F7F7F.
                val color1 = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, it)
                imageView.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.WHITE,
                        color1
                    )
                )
            }
        }
    }

    /**
     * With a null orientation only the text changes, and the view's current gravity is kept.
     */
    data class TextOverride(val text:String, val orientation: Orientation? = null){
        enum class Orientation{
            LEFT,
            CENTER,
            RIGHT
        }

        fun override(textView: TextView){
            textView.text = text
            orientation?.let{
                // Mapped to START and END rather than absolute sides, so LEFT and RIGHT mirror in
                // right-to-left layouts.
                textView.gravity = when(it){
                    Orientation.LEFT -> Gravity.START
                    Orientation.CENTER -> Gravity.CENTER
                    Orientation.RIGHT -> Gravity.END
                }
            }
        }
    }
}
