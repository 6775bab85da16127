/*
 * Base fragment that takes a content layout id and holds a lateinit logging service.
 */
package com.torsano.ui

import androidx.fragment.app.Fragment
import com.torsano.logging.LoggingService

abstract class BaseFragment(contentLayoutId: Int) : Fragment(contentLayoutId) {

    lateinit var loggingService: LoggingService
}
