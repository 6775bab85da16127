package com.torsano.engagement

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class HideViewAction(private val view: AppCompatImageView, private val host: EngagementFragment) : (Any) -> Unit {
                override fun invoke(it: Any) {
                    // Every load result hides the view and clears the poll's loaded flag.
                    view.visibility = View.INVISIBLE
                    host.pollViewModel.loading.value = false
                }
            }
