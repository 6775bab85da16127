package com.torsano.engagement

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import imageloading.LoadResult

class HideViewAction(private val view: AppCompatImageView, private val host: EngagementFragment) : (LoadResult) -> Unit {
                override fun invoke(it: LoadResult) {
                    // Every load result hides the view and clears the poll's visibility flag.
                    view.visibility = View.INVISIBLE
                    host.pollViewModel.imageVisible.value = false
                }
            }
