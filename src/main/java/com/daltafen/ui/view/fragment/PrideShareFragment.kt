/*
 * Shows the share layout bound to the activity-scoped PrideStepsViewModel, then snapshots its own
 * view into a bitmap as soon as the view exists. Until the drawing cache is available, the capture
 * retries through a handler. Once it has a bitmap, it writes a PNG to the external cache, opens a
 * share chooser through a FileProvider URI and dismisses itself. Pending retries are cleared in
 * onDestroyView, and dismissal resets donateResult to idle.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.data2.Resource
import app.databinding.PrideShareBinding
import app.di5.ViewModelFactory
import app.viewmodel.PrideStepsViewModel
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class PrideShareFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[PrideStepsViewModel::class.java]
    }

    lateinit var contentView: View
    /**
     * Retries posted here run on the looper of the thread that created the fragment; onDestroyView
     * clears them.
     */
    private val captureHandler = Handler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<PrideShareBinding>(inflater, R.layout.fragment_pride_share, container, false)
            ?: return null

        binding.run {
            lifecycleOwner = this@PrideShareFragment
            setViewModel(this@PrideShareFragment.viewModel)
        }
        return binding.root
    }

    /**
     * Target of the posted retry, which simply runs captureView again.
     */
    private fun captureViewDelayed(view: View) {
        captureView(view)
    }

    /**
     * The view is laid out at its measured size before the cache is built. While the cache is
     * null, this keeps retrying every 300 ms until the view is destroyed.
     */
    fun captureView(view: View) {
        view.apply {
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_AUTO
            // Before a layout pass the measured size can be zero, which leaves the cache null and
            // leads to a retry.
            layout(0, 0, measuredWidth, measuredHeight)
            buildDrawingCache(true)
            // The drawing cache may not be ready yet; retry shortly
            if (drawingCache == null) {
                captureHandler.postDelayed({ captureViewDelayed(view) }, 300)
            } else {
                // The bitmap is copied first because destroyDrawingCache releases the cache
                // bitmap.
                val b = Bitmap.createBitmap(drawingCache)
                isDrawingCacheEnabled = false
                destroyDrawingCache()
                saveAndShare(b, view)
            }
        }
    }

    fun saveAndShare(bitmap: Bitmap, view: View) {
        try {
            // Uses a fixed file name, so each share overwrites the previous image.
            val file = File(requireActivity().externalCacheDir, "temp.png")
            val fOut = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.flush()
            fOut.close()
            file.setReadable(true, false)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/png"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    requireActivity(),
                    "com.belravel.nba.warriors.fileprovider",
                    file
                )
            )
            startActivity(Intent.createChooser(intent, "Share by"))
            // Allows state loss because this can run from a delayed retry after the state has been
            // saved.
            dismissAllowingStateLoss()
        } catch (e: IOException) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view
        // The first capture attempt happens straight away, often before layout; the retry loop
        // covers that case.
        captureView(view)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Observers of donateResult see idle once the share dialog closes.
        viewModel.donateResult.postValue(Resource.idle())
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending retries so no capture runs against a destroyed view.
        captureHandler.removeCallbacksAndMessages(null)
    }
}
