/*
 * Builds and themes the onboarding screen that explains the back, forward, move and pause
 * gestures. onCreate first takes the item repository and logging service from the app component,
 * then lets the base class run. It then inflates the layout, binds every required view by ID into
 * an OnboardingContainerBinding wrapped in an OnboardingBinding, and sets that as the content.
 * Colors, font, corner radius, text case and icons all come from the theme resolved through
 * themeLazy. Tapping the start button posts a StartPager to the view model's live data, which the
 * shared observer watches only between onStart and onStop.
 */
package com.torsano.ui.onboarding

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.torsano.ui.BaseActivity
import com.torsano.onboarding.internal.ConfigProvider
import com.torsano.onboarding.internal.ObserverProvider
import com.torsano.onboarding.internal.ThemeProvider
import com.torsano.onboarding.internal.ViewModelProducer
import databinding.OnboardingBinding
import databinding.OnboardingContainerBinding
import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.inject.applyFont
import app.inject.applyTextCase
import app.inject.dpToPixelsFloat
import app.inject.setDrawable
import app.inject.setupEdgeToEdge
import app.flow.factory.ItemRepository
import com.torsano.onboarding.internal.ViewModelFactory
import theme2.ThemeHolder
import app.onboarding.OnboardingViewModel
import app.onboarding.StartPager
import res.R.bool as BoolRes
import res.R.id as IdRes2
import app.R.layout as LayoutIds
import res.R.anim as ResourceAnims
import com.torsano.onboarding.internal.ThemeInitializer

/** An activity that shows the onboarding gesture instructions. */
open class OnboardingActivity : BaseActivity(LayoutIds.storyteller_activity_onboarding) {

    /**
     * Set in onCreate just before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OnboardingBinding
    /**
     * Supplies the string carried by each StartPager posted on a start tap. ThemeProvider, given
     * this activity, computes it on the first read, and the same value is reused for every later
     * tap.
     */
    internal val lazyState: Lazy<String> = lazy(ThemeProvider(this))
    /**
     * Built by ViewModelFactory through the viewModels delegate, so it lives in this activity's
     * ViewModelStore and is not created until first read.
     */
    private val viewModel: OnboardingViewModel by viewModels(factoryProducer = ViewModelFactory(this))
    /**
     * A single lazily created observer, so the removeObserver call in onStop detaches the very
     * instance that onStart attached.
     */
    private val observer: Lazy<ObserverProvider.OnboardingObserver> = lazy { ObserverProvider.OnboardingObserver(this) }
    /**
     * ViewModelProducer, given this activity, produces the value only when something first reads
     * value.
     */
    internal val lazyHelper: Lazy<Any> = lazy(ViewModelProducer(this))
    /**
     * Built by ConfigProvider on first read, and the value may be null.
     */
    internal val lazyInit: Lazy<Any?> = lazy(ConfigProvider(this))
    /**
     * The theme of the onboarding's scope; the scope's component is opened on first use.
     */
    private val themeLazy: Lazy<ThemeHolder> = lazy(ThemeInitializer(this))


    final override fun onStart() {
        super.onStart()

        // Observing with the activity as lifecycle owner means LiveData delivers only while the
        // activity is at least started, and it hands the latest value to the observer as soon as
        // it attaches.
        viewModel.liveData.observe(this, observer.value)
    }

    final override fun onStop() {
        super.onStop()

        // Detaching here keeps the attach and detach calls paired, so each onStart starts from a
        // clean observer registration.
        viewModel.liveData.removeObserver(observer.value)
    }

    companion object

    final override fun onCreate(savedInstanceState: Bundle?) {

        // These assignments happen before super.onCreate, so anything the base class reads from
        // datasourceManager or loggingService during its own onCreate is already set. The cast throws
        // ClassCastException if the holder returns a component of another type.
        val component = ComponentHolder2.storytellerComponent() as AppComponent
        // The unchecked cast throws ClassCastException if the provider returns something other
        // than an ItemRepository. It runs before super.onCreate for the same reason as the
        // component lookup above.
        datasourceManager = component.itemRepositoryProvider.get() as ItemRepository
        loggingService = component.loggingServiceProvider.get()

        // Sets the enter animation used as this activity appears.
        overridePendingTransition(
            ResourceAnims.storyteller_onboarding_enter,
            -1
        )

        // The base class runs only after datasourceManager and loggingService are assigned.
        super.onCreate(savedInstanceState)

        val layoutInflater = layoutInflater

        // Inflated with no parent, so nothing is attached yet; the root reaches the screen only
        // through setContentView further down.
        val root = layoutInflater.inflate(LayoutIds.storyteller_activity_onboarding, null, false)

        // The container is looked up in the root, and every other view is looked up inside the
        // container. Each required lookup throws a NullPointerException whose message names the
        // missing resource, so a layout that lacks a view fails here in onCreate rather than
        // later.
        val storytellerOnboardingContainer =
            ViewBindings.findChildViewById<View>(root, IdRes2.storyteller_onboarding_container)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(IdRes2.storyteller_onboarding_container))
                )
        // Back gesture icon, title and subtitle follow; the forward, move and pause groups below
        // repeat the same icon, subtitle, title pattern.
        val backGestureIconView =
            ViewBindings.findChildViewById<AppCompatImageView>(
                storytellerOnboardingContainer,
                IdRes2.storyteller_onboarding_back_gesture_icon_view
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    storytellerOnboardingContainer.resources.getResourceName(
                        IdRes2.storyteller_onboarding_back_gesture_icon_view
                    )
                )
            )
        val backGestureSubTitleView =
            ViewBindings.findChildViewById<AppCompatTextView>(
                storytellerOnboardingContainer,
                IdRes2.storyteller_onboarding_back_gesture_sub_title_view
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_back_gesture_sub_title_view
                        )
                    )
                )
        val backGestureTitleView =
            ViewBindings.findChildViewById<AppCompatTextView>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_back_gesture_title_view
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_back_gesture_title_view
                        )
                    )
                )
        // Required like the views around it, so a layout without this barrier fails here.
        val barrier =
            ViewBindings.findChildViewById<Barrier>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_barrier
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_barrier
                        )
                    )
                )
        val forwardGestureIconView =
            ViewBindings.findChildViewById<AppCompatImageView>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_forward_gesture_icon_view
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_forward_gesture_icon_view
                        )
                    )
                )
        val forwardGestureSubTitleView =
            ViewBindings.findChildViewById<AppCompatTextView>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_forward_gesture_sub_title_view
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_forward_gesture_sub_title_view
                        )
                    )
                )
        val forwardGestureTitleView =
            ViewBindings.findChildViewById<AppCompatTextView>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_forward_gesture_title_view
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_forward_gesture_title_view
                        )
                    )
                )
        // This lookup and the six guideline lookups below have no null check, so these views may
        // be missing without stopping onCreate.
        val gesturesLayout =
            ViewBindings.findChildViewById<LinearLayoutCompat>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_gestures_layout
            )
        val guideline1 =
            ViewBindings.findChildViewById<Guideline>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_guideline_1
            )
        val guideline2 =
            ViewBindings.findChildViewById<Guideline>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_guideline_2
            )
        val guideline3 =
            ViewBindings.findChildViewById<Guideline>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_guideline_3
            )
        val guideline4 =
            ViewBindings.findChildViewById<Guideline>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_guideline_4
            )
        val guideline5 =
            ViewBindings.findChildViewById<Guideline>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_guideline_5
            )
        val guideline6 =
            ViewBindings.findChildViewById<Guideline>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_guideline_6
            )
        val moveGestureIconView =
            ViewBindings.findChildViewById<AppCompatImageView>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_move_gesture_icon_view
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_move_gesture_icon_view
                        )
                    )
                )
        val moveGestureSubTitleView =
            ViewBindings.findChildViewById<AppCompatTextView>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_move_gesture_sub_title_view
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_move_gesture_sub_title_view
                        )
                    )
                )
        val moveGestureTitleView =
            ViewBindings.findChildViewById<AppCompatTextView>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_move_gesture_title_view
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_move_gesture_title_view
                        )
                    )
                )
        val pauseGestureIconView =
            ViewBindings.findChildViewById<AppCompatImageView>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_pause_gesture_icon_view
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_pause_gesture_icon_view
                        )
                    )
                )
        val pauseGestureSubTitleView =
            ViewBindings.findChildViewById<AppCompatTextView>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_pause_gesture_sub_title_view
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_pause_gesture_sub_title_view
                        )
                    )
                )
        val pauseGestureTitleView =
            ViewBindings.findChildViewById<AppCompatTextView>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_pause_gesture_title_view
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_pause_gesture_title_view
                        )
                    )
                )
        // The start button is the only view that gets a click listener; its tap posts a
        // StartPager.
        val startBtn =
            ViewBindings.findChildViewById<AppCompatButton>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_start_btn
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_start_btn
                        )
                    )
                )
        // The card view's corner radius is taken from the buttons theme further down.
        val cardView =
            ViewBindings.findChildViewById<CardView>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_card_view
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_card_view
                        )
                    )
                )
        val subTitleView =
            ViewBindings.findChildViewById<AppCompatTextView>(
                storytellerOnboardingContainer, IdRes2.storyteller_onboarding_sub_title_view
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        storytellerOnboardingContainer.resources.getResourceName(
                            IdRes2.storyteller_onboarding_sub_title_view
                        )
                    )
                )
        // The container cast throws ClassCastException if the layout's container is not a
        // FrameLayout. The arguments are passed by position, so their order must match the
        // binding's constructor; the main title view is looked up inline as the last argument.
        val onboardingContainerBinding =
            OnboardingContainerBinding(
                storytellerOnboardingContainer as FrameLayout,
                backGestureIconView,
                backGestureSubTitleView,
                backGestureTitleView,
                forwardGestureIconView,
                forwardGestureSubTitleView,
                forwardGestureTitleView,
                moveGestureIconView,
                moveGestureSubTitleView,
                moveGestureTitleView,
                pauseGestureIconView,
                pauseGestureSubTitleView,
                pauseGestureTitleView,
                startBtn,
                cardView,
                subTitleView,
                ViewBindings.findChildViewById<AppCompatTextView>(
                    storytellerOnboardingContainer, IdRes2.storyteller_onboarding_title_view
                )
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            storytellerOnboardingContainer.resources.getResourceName(
                                IdRes2.storyteller_onboarding_title_view,
                            )
                        )
                    )
            )
        // The root cast fails with ClassCastException if the layout's top element is not a
        // LinearLayout.
        val onboardingBinding =
            OnboardingBinding(root as LinearLayout, onboardingContainerBinding)
        binding = onboardingBinding
        // From here on, every styling call acts on views that are already part of the displayed
        // hierarchy.
        setContentView(onboardingBinding.root)

        // Applied to the root only after it is attached as content.
        setupEdgeToEdge(binding.root)

        // Stretch the window to the full screen unless the tablet flag is set
        if (!application.resources.getBoolean(BoolRes.storyteller_is_tablet)) {
            // -1 is MATCH_PARENT for both width and height. When the tablet flag is true, this
            // call is skipped and the window keeps the size its theme gives it.
            window.setLayout(
                -1,
                -1,
            )
        }

        // Click listeners run on the main thread, which allows setting LiveData value directly
        // instead of using postValue.
        onboardingContainerBinding.storytellerOnboardingStartBtn.setOnClickListener {
            val viewModel = viewModel
            // Each tap sets a new StartPager, so two taps deliver two values to the observer while
            // the activity is started.
            viewModel.liveData.value = StartPager(lazyState.value)
        }

        // The theme is resolved once per onCreate, and every color, font, radius, text case and
        // icon below is read from this single result.
        val onboardingTheme = themeLazy.value.resolveTheme(this)
        val instructionsTheme = onboardingTheme.instructions
        // The whole container takes the instructions background color.
        onboardingContainerBinding.root.setBackgroundColor(instructionsTheme.backgroundColor)

        // Five headings: the screen title and one title for each of the four gestures.
        val titleViews = listOf(
            onboardingContainerBinding.storytellerOnboardingTitleView,
            onboardingContainerBinding.storytellerOnboardingBackGestureTitleView,
            onboardingContainerBinding.storytellerOnboardingForwardGestureTitleView,
            onboardingContainerBinding.storytellerOnboardingMoveGestureTitleView,
            onboardingContainerBinding.storytellerOnboardingPauseGestureTitleView,
        )

        // Five subheadings in the same order as the titles: the screen subtitle, then back,
        // forward, move and pause.
        val subTitleViews = listOf(
            onboardingContainerBinding.storytellerOnboardingSubTitleView,
            onboardingContainerBinding.storytellerOnboardingBackGestureSubTitleView,
            onboardingContainerBinding.storytellerOnboardingForwardGestureSubTitleView,
            onboardingContainerBinding.storytellerOnboardingMoveGestureSubTitleView,
            onboardingContainerBinding.storytellerOnboardingPauseGestureSubTitleView,
        )

        val titleIterator = titleViews.iterator()
        while (titleIterator.hasNext()) {
            val titleView = titleIterator.next()
            val titleTextView: TextView = titleView
            // All titles share headingColor, while subtitles take subheadingColor, so the two
            // levels can differ in color.
            titleTextView.setTextColor(instructionsTheme.headingColor)
            titleView.applyFont(onboardingTheme.font)
        }

        val subTitleIterator = subTitleViews.iterator()
        while (subTitleIterator.hasNext()) {
            val subTitleItem = subTitleIterator.next()
            val subTitleTextView: TextView = subTitleItem
            // Subtitles get the same font as the titles and differ only in color.
            subTitleTextView.setTextColor(instructionsTheme.subheadingColor)
            subTitleItem.applyFont(onboardingTheme.font)
        }

        // 11 views in all (5 titles, 5 subtitles and the start button), each given the theme font.
        val textViews = (titleViews + subTitleViews)
            .plus(onboardingContainerBinding.storytellerOnboardingStartBtn)

        val textViewIterator = textViews.iterator()
        while (textViewIterator.hasNext()) {
            textViewIterator.next().applyFont(onboardingTheme.font)
        }

        val buttonsTheme = onboardingTheme.buttons

        // The buttons theme gives the corner radius in dp, and dpToPixelsFloat converts it with
        // this activity's context before it is used as a view radius.
        val cornerRadiusPx =
            dpToPixelsFloat(
                this,
                buttonsTheme.cornerRadius,
            )
        // The button colors come from the instructions theme's button entry, while the corner
        // radius and text case come from the separate buttons theme.
        val buttonBackgroundColor = instructionsTheme.button.backgroundColor
        val buttonTextColor = instructionsTheme.button.textColor
        val buttonTextCase = buttonsTheme.textCase

        // The radius goes on the card view rather than on the button, so the rounded shape comes
        // from the card.
        onboardingContainerBinding.storytellerOnboardingCardView.radius = cornerRadiusPx

        // The start button takes the font, background color, text color and text case. The
        // background color is set after the click listener is attached, which leaves the listener
        // unaffected.
        onboardingContainerBinding.storytellerOnboardingStartBtn.apply {
            applyFont(onboardingTheme.font)
            setBackgroundColor(buttonBackgroundColor)
            setTextColor(buttonTextColor)
            // Text case is applied after the font and colors, so the button text shows the case
            // the buttons theme asks for.
            applyTextCase(buttonTextCase)
        }

        // Each of the four gesture icon views gets the matching icon from the instructions theme:
        // back, forward, move, then pause.
        val instructionIcons = onboardingTheme.instructions.icons
        onboardingContainerBinding.storytellerOnboardingBackGestureIconView.setDrawable(instructionIcons.backIcon)
        onboardingContainerBinding.storytellerOnboardingForwardGestureIconView.setDrawable(instructionIcons.forwardIcon)
        onboardingContainerBinding.storytellerOnboardingMoveGestureIconView.setDrawable(instructionIcons.moveIcon)
        onboardingContainerBinding.storytellerOnboardingPauseGestureIconView.setDrawable(instructionIcons.pauseIcon)
    }
}
