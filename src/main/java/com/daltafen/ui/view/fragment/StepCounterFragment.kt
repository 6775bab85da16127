/*
 * Counts steps on a step counter screen and feeds them into a PrideStepsViewModel shared with the
 * host activity. The counts come from the hardware step counter or, when the device has none, from
 * accelerometer samples passed to a ShakeDetector, and each onFrame callback from the detector
 * adds one step. The view model's stepCounterActive value decides when sensors are registered, and
 * stepCounterState decides which texts, icon and animation are shown. Step-counter readings are
 * cumulative totals, so only the difference from the previous reading is added. Location updates
 * are turned into a postcode posted to the view model's statusText.
 */
package com.daltafen.ui.view.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Geocoder
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.BaseProgressStepsBinding
import app.location.BaseBeaconLocation
import app.location.LocationLiveData
import app.di5.ViewModelFactory
import prefs.PrefsCache
import app.ui.ShakeDetector
import app.ui.adapter.FrameListener
import app.util.booleanOrFalse
import app.data3.intOrZero
import app.data3.stringOrEmpty
import app.viewmodel.PrideStepsViewModel
import com.airbnb.lottie.LottieAnimationView
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.StepCounterStateEnum
import com.belravel.nba.warriors.R
import javax.inject.Inject
import java.io.IOException
import java.util.Locale
import dagger.android.support.AndroidSupportInjection

class StepCounterFragment : BaseFragment(), SensorEventListener, FrameListener {

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var stepCounterSensor: Sensor? = null
    private var motionFilter: ShakeDetector? = null
    /**
     * Latest cumulative total from the step-counter sensor, truncated to an Int.
     */
    private var latestSensorSteps = 0
    /**
     * Subtracted from each new reading to get the steps taken since the previous event; it is
     * re-set to the current reading whenever counting is re-armed.
     */
    private var baseSteps = 0    // previous step counter reading

    /**
     * Scoped to the activity, so other fragments of the same activity share this view model and
     * its count outlives this fragment's view.
     */
    private val viewModelLazy = lazy {
        val parent = requireActivity()
        ViewModelProvider(parent, viewModelFactory).get(PrideStepsViewModel::class.java)
    }
    private val viewModel: PrideStepsViewModel by viewModelLazy

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sharedPreferences: PrefsCache

    @Inject
    lateinit var locationListener: LocationLiveData

    /**
     * Keyed by view id; it is cleared in onDestroyView so views from an old layout are never
     * handed out.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    // Finds a view of the fragment's layout once and keeps it until the view is destroyed
    private fun MutableMap<Int, View?>.getOrAdd(id: Int): View? {
        get(id)?.let { return it }
        // A missing view or unknown id returns null and caches nothing, so a later call looks the
        // view up again.
        val found = view?.findViewById<View>(id) ?: return null
        put(id, found)
        return found
    }

    /**
     * Driven by the stepCounterActive observer, so the view model alone decides when sensor events
     * flow.
     */
    private fun onRunningChanged(isRunning: Boolean) {
        if (isRunning) {
            // Falls back to the accelerometer when the device has no step counter
            sensorManager?.registerListener(
                    this, stepCounterSensor ?: accelerometer, SensorManager.SENSOR_DELAY_FASTEST)
        } else {
            // Removes every sensor this listener was registered for, whichever of the two was in
            // use.
            sensorManager?.unregisterListener(this)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before onCreate
        // reads preferences and the view model factory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(StepCounterFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        val pref = sharedPreferences.getPrefs()
        // Defaults to true when the key was never stored, so the first reading after the first
        // launch re-bases instead of adding the device's whole cumulative total.
        viewModel.pendingFlag.value = pref.getBoolean("stepcounterfirstlaunch", true)

        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACTIVITY_RECOGNITION)
                == PackageManager.PERMISSION_DENIED) {
            // Requested only while the permission is denied; 1007 is the request code that
            // identifies this request in the permission result.
            requestPermissions(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), 1007)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<BaseProgressStepsBinding>(
            inflater, R.layout.step_counter_fragment, container, false)?.run {
            // Setting the lifecycle owner lets the layout's LiveData bindings update as the view
            // model changes.
            lifecycleOwner = this@StepCounterFragment
            setViewModel(this@StepCounterFragment.viewModel)
            root
        }

    override fun onPause() {
        super.onPause()
        // Re-arms the re-basing step, so any jump in the sensor's total across the pause is
        // discarded rather than counted.
        viewModel.pendingFlag.value = true
    }

    override fun onResume() {
        super.onResume()
        analytics.trackPageView("step-tracker:steps")
    }

    override fun onSensorChanged(event: SensorEvent) {

        when (event.sensor.type) {

            Sensor.TYPE_STEP_COUNTER -> {
                latestSensorSteps = event.values[0].toInt()
                // Readings are still tracked while counting is off, but they only change the count
                // when it is active.
                if(viewModel.stepCounterActive.value.booleanOrFalse()) {
                    if (viewModel.pendingFlag.value.booleanOrFalse()) {
                        // First reading after arming — reset counter so only new steps count
                        baseSteps = latestSensorSteps
                        viewModel.pendingFlag.value = false
                    }
                    // Example: base 1000, reading 1012 and a stored count of 50 give
                    // setStepCount(62); on the re-basing reading the difference is 0.
                    viewModel.setStepCount(viewModel.stepCount.value.intOrZero() + (latestSensorSteps - baseSteps))
                }
                // Updated on every reading, including inactive ones, so steps taken while counting
                // is off are never added later.
                baseSteps = latestSensorSteps
            }

            Sensor.TYPE_ACCELEROMETER -> {
                if(viewModel.stepCounterActive.value.booleanOrFalse())
                    // Samples reach the detector only while counting is active, with the event
                    // timestamp in nanoseconds and the x, y and z acceleration.
                    motionFilter?.addSample(
                            event.timestamp,
                            event.values[0],
                            event.values[1],
                            event.values[2])
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Either sensor may be null on devices that lack it; onRunningChanged then registers the
        // other one, or nothing.
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        stepCounterSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        // The detector reports back through onFrame, which is where accelerometer-based steps are
        // counted.
        motionFilter = ShakeDetector().apply {
            setListener(this@StepCounterFragment)
        }

        // LiveData delivers its current value on observe, so sensors are registered at once if
        // counting was already active.
        viewModel.stepCounterActive.observe(viewLifecycleOwner) { onRunningChanged(it) }
        viewModel.stepCounterState.observe(viewLifecycleOwner) { updateUiForState(it) }

        locationListener.observe(viewLifecycleOwner, { location ->
            onLocationUpdated(location)
        })

    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * A null state, or any state other than the three handled, leaves the UI as it is.
     */
    private fun updateUiForState(scse: StepCounterStateEnum?) {
        when (scse) {
            // The last argument to buildIconText is the character index that the small icon
            // replaces: 7 here and 8 for the start icon.
            StepCounterStateEnum.ACTIVE -> {
                (viewCache.getOrAdd(R.id.status_text) as TextView).text =
                        getString(R.string.pride_step_counter_text_active)
                (viewCache.getOrAdd(R.id.status_subtext) as TextView).text =
                        buildIconText(
                                R.drawable.ic_pride_stepcounter_stop_small,
                                getString(R.string.pride_step_counter_subtext_active),
                                7)
                (viewCache.getOrAdd(R.id.status_icon) as ImageView)
                        .setImageResource(R.drawable.ic_pride_stepcounter_stop_button)
                (viewCache.getOrAdd(R.id.animation_view) as LottieAnimationView).apply {
                    playAnimation()
                    alpha = 1.0f
                }
            }
            StepCounterStateEnum.INACTIVE -> {
                (viewCache.getOrAdd(R.id.status_text) as TextView).text =
                        getString(R.string.pride_step_counter_text_inactive)
                (viewCache.getOrAdd(R.id.status_subtext) as TextView).text =
                        buildIconText(
                                R.drawable.ic_pride_stepcounter_start_small,
                                getString(R.string.pride_step_counter_subtext_inactive),
                                8)
                (viewCache.getOrAdd(R.id.status_icon) as ImageView)
                        .setImageResource(R.drawable.ic_pride_stepcounter_start_button)
                (viewCache.getOrAdd(R.id.animation_view) as LottieAnimationView).pauseAnimation()
            }
            StepCounterStateEnum.PAUSED -> {
                // With no steps yet, a paused counter shows the inactive texts, so pausing before
                // any step looks the same as never starting.
                if(viewModel.stepCount.value == 0) {
                    (viewCache.getOrAdd(R.id.status_text) as TextView).text =
                            getString(R.string.pride_step_counter_text_inactive)
                    (viewCache.getOrAdd(R.id.status_subtext) as TextView).text =
                            buildIconText(
                                    R.drawable.ic_pride_stepcounter_start_small,
                                    getString(R.string.pride_step_counter_subtext_inactive),
                                    8)
                } else {
                    (viewCache.getOrAdd(R.id.status_text) as TextView).text =
                            getString(R.string.pride_step_counter_text_paused)
                    (viewCache.getOrAdd(R.id.status_subtext) as TextView).text =
                            getString(R.string.pride_step_counter_subtext_paused)
                }
                (viewCache.getOrAdd(R.id.status_icon) as ImageView)
                        .setImageResource(R.drawable.ic_pride_stepcounter_start_button)
                (viewCache.getOrAdd(R.id.animation_view) as LottieAnimationView).apply {
                    pauseAnimation()
                    // Dims the paused animation to half opacity; ACTIVE restores it to 1.0.
                    alpha = 0.5f
                }
            }
            else -> {}
        }

    }

    /**
     * Returns without doing anything when there is no location or the fragment has no context.
     */
    private fun onLocationUpdated(beaconLocation: BaseBeaconLocation?) {
        val loc = beaconLocation?.location
        loc?.let {
            val geocoder =
                    context?.let { context ->
                        Geocoder(context, Locale.getDefault())
                    } ?: return
            // The lookup may go to the network, so it runs off the main thread; postValue hands
            // the postcode back. A failed lookup (no network, no geocoder service) posts nothing.
            Thread {
                try {
                    // Asks for at most one address; an empty or null result posts the result of
                    // stringOrEmpty on a null postcode.
                    val addressList = geocoder.getFromLocation(loc.latitude, loc.longitude, 1)
                    viewModel.statusText.postValue(addressList?.firstOrNull()?.postalCode.stringOrEmpty())
                } catch (e: IOException) {
                }
            }.start()
        }
    }

    /**
     * Returns the text with the single character at position replaced by the drawable; position
     * must be inside the string, or setSpan throws IndexOutOfBoundsException.
     */
    private fun buildIconText(iconID:Int, string:String, position:Int):SpannableString {

        val imgSpan = context?.let { ImageSpan(it, iconID)}
        val buttonTexts = SpannableString(string)
        val gswDrawable = SpannableString(buttonTexts)
        // The span covers position to position + 1, so exactly one character is replaced; for
        // example, position 7 covers only the character at index 7.
        gswDrawable.setSpan(imgSpan, position, position + 1, 0)

        return gswDrawable

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view's observer registers again while counting is active.
        sensorManager?.unregisterListener(this)
        // Cached views belong to the destroyed layout and must not be reused by the next view.
        viewCache.clear()
    }

    override fun onFrame(timeNs: Long) {
        // Each callback adds one step; the frame time is not used.
        viewModel.incrementSteps()
    }

}
