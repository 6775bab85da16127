/*
 * Detects shakes by keeping a rolling average of the last 50 accelerometer readings as the resting
 * direction and measuring how far each new reading projects beyond that average. The last 15 of
 * those residuals are summed, and the listener fires when the sum rises across the threshold, at
 * most once per 250 ms.
 */
package app.ui

import app.ui.adapter.FrameListener

class ShakeDetector {
    private var sampleIndex: Int = 0
    private var residualIndex: Int = 0
    private var lastShakeTimeNs: Long = 0
    private var previousMagnitude: Float = 0f
    private val xHistory = FloatArray(SAMPLE_SIZE)
    private val yHistory = FloatArray(SAMPLE_SIZE)
    private val zHistory = FloatArray(SAMPLE_SIZE)
    private val residuals = FloatArray(RESIDUAL_SIZE)
    private var listener: FrameListener? = null

    fun addSample(timeNs: Long, x: Float, y: Float, z: Float) {
        val values = floatArrayOf(x, y, z)
        xHistory[++sampleIndex % SAMPLE_SIZE] = values[0]
        yHistory[sampleIndex % SAMPLE_SIZE] = values[1]
        zHistory[sampleIndex % SAMPLE_SIZE] = values[2]

        val averages = floatArrayOf(0f, 0f, 0f)
        // The index is pre-incremented, so slot 1 fills first. Until 50 samples arrive the divisor
        // is the sample count, so empty zero slots don't dilute the average: one reading of (0, 0,
        // 9.8) averages to (0, 0, 9.8).
        averages[0] = VectorMath.sum(xHistory) / sampleIndex.coerceAtMost(SAMPLE_SIZE)
        averages[1] = VectorMath.sum(yHistory) / sampleIndex.coerceAtMost(SAMPLE_SIZE)
        averages[2] = VectorMath.sum(zHistory) / sampleIndex.coerceAtMost(SAMPLE_SIZE)

        val magnitude = VectorMath.magnitude(averages)
        averages[0] /= magnitude
        averages[1] /= magnitude
        averages[2] /= magnitude

        // Component of the sample along the averaged direction, minus the average's magnitude
        val dot = VectorMath.dot(averages, values)

        // A reading equal to the average leaves 0: the unit direction (0, 0, 1) dotted with (0, 0,
        // 9.8) gives 9.8, minus 9.8.
        residuals[++residualIndex % RESIDUAL_SIZE] = dot - magnitude
        val dotSum2 = VectorMath.sum(residuals)
        // previousMagnitude holds the previous residual sum, so a sum that stays above 65 fires
        // only once.
        if (dotSum2 > SHAKE_THRESHOLD && previousMagnitude <= SHAKE_THRESHOLD) {
            if (timeNs - lastShakeTimeNs > SHAKE_INTERVAL_NS) {
                listener?.onFrame(timeNs)
                lastShakeTimeNs = timeNs
            }
        }
        previousMagnitude = dotSum2
    }

    fun setListener(listener: FrameListener) {
        this.listener = listener
    }

    companion object {
        private const val SAMPLE_SIZE = 50
        private const val RESIDUAL_SIZE: Int = 15
        private const val SHAKE_THRESHOLD = 65f
        private const val SHAKE_INTERVAL_NS = 250000000L
    }
}
