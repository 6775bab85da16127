/*
 * Hosts a full-screen clips player as a single StorytellerClipsFragment inside this activity's
 * container. onCreate pulls services from the app component, builds the view binding by hand, and
 * reads the animate flag from saved state or the intent. It then postpones the enter transition,
 * picks the fragment's arguments from the kind of scope, and adds the fragment. Later callbacks
 * tie the player to the activity lifecycle: onStart and onStop toggle Storyteller player
 * visibility, and audio focus is requested in onResume and abandoned in onStop and onDestroy. Back
 * presses go to the fragment.
 */
package com.torsano.ui.pager

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import com.torsano.Storyteller
import com.torsano.pager.RelatedTileProvider
import com.torsano.pager.ScopeIdExtractor
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.search.SearchInput
import com.torsano.ui.ManagedActivity
import app.inject.isBlurSupported
import app.inject.setupEdgeToEdge
import app.flow.factory.Endpoint
import databinding.ClipPagerBinding
import app.di2.AppComponent
import app.di2.ComponentHolder2
import kotlinx.coroutines.flow.MutableStateFlow
import app.pager.ClipTransitionListener
import com.torsano.R
import app.transition.SharedElementBoundsTransition

open class ClipPagerActivity : ManagedActivity() {
    private lateinit var binding: ClipPagerBinding
    internal lateinit var storytellerClipsFragment: StorytellerClipsFragment

    /**
     * Resolved on first access, in onCreate's when; the resulting scope decides which fragment
     * arguments are used.
     */
    private val clipSource: Lazy<Endpoint> = lazy(ScopeIdExtractor(this))
    var shouldAnimate = false

    /**
     * Built only when isBlurSupported holds. Otherwise it is null and every focus request or
     * abandon below is skipped.
     */
    private val audioFocusRequest: AudioFocusRequest? = if (isBlurSupported) {
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).apply {
            setAudioAttributes(
                AudioAttributes.Builder().apply {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                }.build()
            )
        }.build()
    } else {
        null
    }
    /**
     * Assigned in onCreate only after the isFinishing check, so it stays null for an activity that
     * finishes early.
     */
    private var audioManager: AudioManager? = null

    val loadingVisible = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        (ComponentHolder2.storytellerComponent() as AppComponent).let { component ->
            loggingService = component.loggingServiceProvider.get()
            datasourceManager = component.storytellerDatasourceManagerProvider.get()
            component.storytellerClipsControllerManagerProvider.get()
        }

        window.setTransitionBackgroundFadeDuration(180)

        // The binding is assembled by hand. A layout without clipPagerContainer throws
        // NullPointerException naming the missing id, and a root that is not a ConstraintLayout
        // throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.storyteller_activity_clip_pager, null, false)
        val containerId = R.id.clipPagerContainer
        val container = ViewBindings.findChildViewById<FrameLayout>(view, containerId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(containerId)
            )
        binding = ClipPagerBinding(view as ConstraintLayout, container)
        // Called only after binding exists, so the binding is already set when the superclass's
        // onCreate runs.
        super.onCreate(savedInstanceState)

        // Saved state wins over the intent, so a recreated activity keeps the value it had. For
        // example, a launch with ARG_IS_ANIMATED true that is later recreated reads true back from
        // the bundle.
        shouldAnimate = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(SAVED_STATE_WILL_ANIMATE)
        } else {
            intent.getBooleanExtra(ARG_IS_ANIMATED, false)
        }

        // RESULT_OK is set before the finishing check, so the caller receives it even if setup is
        // skipped.
        setResult(Activity.RESULT_OK)
        if (isFinishing) return

        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // onDestroy starts the postponed transition, so a transition that is still postponed when
        // the activity is destroyed does not stay pending.
        supportPostponeEnterTransition()

        setupEdgeToEdge(binding.root)

        // ClipsScope passes its collection id, SearchScope its search input, and EmptyScope the
        // defaults. Any other scope sets no fragment, and the commit below would then fail on the
        // uninitialized property.
        when (val scope = clipSource.value) {
            is ClipsScope -> {
                setupClipsFragment(collectionId = scope.collectionId)
            }

            is SearchScope -> {
                setupClipsFragment(searchInput = scope.searchInput)
            }

            is EmptyScope -> {
                setupClipsFragment()
            }
        }

        supportFragmentManager.commit {
            // Reordering lets the fragment manager batch and optimise this add together with any
            // other pending operations.
            setReorderingAllowed(true)
            add(binding.container.id, storytellerClipsFragment)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val sharedElementTransition =
            SharedElementBoundsTransition(window.decorView, RelatedTileProvider(this))
                .addListener(ClipTransitionListener(this))

        // Only entering is animated with these bounds; exit and return are cleared so they don't
        // reuse them.
        window.sharedElementEnterTransition = sharedElementTransition
        window.sharedElementExitTransition = null
        window.sharedElementReturnTransition = null
    }

    override fun onResume() {
        super.onResume()
        // Reset from shouldAnimate on every resume, not only on the first one.
        loadingVisible.value = shouldAnimate
        loggingService.info("${this::class.java.simpleName}: Lifecycle onResume", "Storyteller")
        audioFocusRequest?.let {
            audioManager?.requestAudioFocus(it)
        }
        binding.root.setBackgroundColor(Color.BLACK)
    }

    override fun onStart() {
        super.onStart()
        Storyteller.setPlayerVisible(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVED_STATE_WILL_ANIMATE, shouldAnimate)
    }

    override fun onBackPressed() {
        // super is not called, so the activity does not finish on its own; the fragment decides
        // what back does.
        storytellerClipsFragment.onClipNavBackPressed()
    }

    override fun onStop() {
        super.onStop()
        loggingService.info("${this::class.java.simpleName}: Lifecycle onStop", "Storyteller")
        Storyteller.setPlayerVisible(false)
        audioFocusRequest?.let {
            audioManager?.abandonAudioFocusRequest(it)
        }
    }

    override fun onDestroy() {
        supportStartPostponedEnterTransition()
        // Abandoned again here as well as in onStop, so both stop and destruction release focus.
        audioFocusRequest?.let {
            audioManager?.abandonAudioFocusRequest(it)
        }
        super.onDestroy()
    }

    private fun setupClipsFragment(
        collectionId: String = "",
        searchInput: SearchInput? = null
    ) {
        // A launch without ARG_CLIP_ID fails here with IllegalArgumentException before any
        // fragment is created.
        val clipId = requireNotNull(intent.getStringExtra(ARG_CLIP_ID)) {
            "Intent missing required extra:[clipId] $ARG_CLIP_ID"
        }
        storytellerClipsFragment = StorytellerClipsFragment.create(
            collectionId,
            searchInput,
            clipId,
            true,
            false,
            true
        )
    }

    companion object {
        /**
         * Intent extra keys that callers set when starting this activity. SAVED_STATE_WILL_ANIMATE
         * is only used internally to carry shouldAnimate across recreation.
         */
        const val ARG_CLIP_ID = "ARG_CLIP_ID"
        const val ARG_IS_ANIMATED = "ARG_IS_ANIMATED"
        private const val SAVED_STATE_WILL_ANIMATE = "SAVED_STATE_WILL_ANIMATE"
    }
}
