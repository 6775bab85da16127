package com.torsano.ui

import androidx.appcompat.app.AppCompatActivity
import app.flow.factory.ItemRepository
import app.player.PlayerOwner
import com.torsano.logging.LoggingService
import com.torsano.scope.ScopeHandle

/**
 * Base activity that is also a PlayerOwner. On destroy, after the framework teardown, it passes
 * its class-named ScopeHandle to the item repository's isReady.
 */
abstract class ManagedActivity : AppCompatActivity(), PlayerOwner {

    internal lateinit var loggingService: LoggingService
    /**
     * Must be assigned before onDestroy, or reading it there throws.
     */
    internal lateinit var datasourceManager: ItemRepository
    internal val logger = ScopeHandle(javaClass.simpleName)

    override fun onDestroy() {
        super.onDestroy()
        datasourceManager.isReady(logger)
    }
}
