package com.torsano.pager

import app.clips4.ClipsWriter
import app.di2.EndpointComponent
import app.pager.ClipShareViewModel

/**
 * Retrieves the [ClipsWriter] from the holder's lazily resolved app component.
 */
class ConfigProvider(private val holder: ClipShareViewModel) : () -> ClipsWriter {

    /**
     * Reading shareLazy resolves it on first call; a value other than EndpointComponent throws
     * ClassCastException.
     */
    override fun invoke(): ClipsWriter = (holder.shareLazy.value as EndpointComponent).clipsWriterProvider.get()
}
