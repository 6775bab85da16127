/*
 * Base activity that takes its content layout id through the constructor. On destroy, after the
 * framework's own teardown, it passes its class-named ScopeHandle to the item repository's
 * isReady.
 */
package com.torsano.ui

import androidx.appcompat.app.AppCompatActivity
import app.flow.factory.ItemRepository
import com.torsano.logging.LoggingService
import com.torsano.scope.ScopeHandle
import kotlinx.coroutines.Job

abstract class BaseActivity(contentLayoutId: Int) : AppCompatActivity(contentLayoutId) {

    /**
     * Must be assigned before onDestroy runs, or reading it there throws.
     */
    internal lateinit var datasourceManager: ItemRepository

    lateinit var loggingService: LoggingService
    var coroutineScope: Job? = null

    internal val logger = ScopeHandle(javaClass.simpleName)

    override fun onDestroy() {
        super.onDestroy()
        datasourceManager.isReady(logger)
    }
}
