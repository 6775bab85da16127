/*
 * Wraps the HTTP data source factory so every source it creates checks the shared
 * PriorityTaskManager before reading.
 */
package app.di3

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.PriorityDataSource
import com.google.android.exoplayer2.util.PriorityTaskManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PriorityDataSourceFactoryProvider(
    private val defaultHttpDataSourceFactory: Provider<DefaultHttpDataSource.Factory>,
    private val priorityTaskManager: Provider<PriorityTaskManager>
) : Factory<PriorityDataSource.Factory> {
    override fun get(): PriorityDataSource.Factory {
        // With priority -1000, reads go ahead only while no higher-priority task is registered
        // with the manager; otherwise the source throws instead of waiting.
        return Preconditions.checkNotNullFromProvides(
            PriorityDataSource.Factory(
                defaultHttpDataSourceFactory.get(),
                priorityTaskManager.get(),
                -1000
            )
        )
    }
}
