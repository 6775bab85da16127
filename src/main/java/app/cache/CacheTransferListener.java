package app.cache;

import com.torsano.exoplayer2.upstream.DataSource;
import com.torsano.exoplayer2.upstream.DataSpec;

/**
 * Each callback receives the source, its DataSpec and the isNetwork flag for one transfer.
 */
public interface CacheTransferListener {

    /**
     * Called when transfer initialization
     */
    void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork);

    /**
     * Called when transfer ready
     */
    void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork);

    /**
     * Called when the {@link DataSource} has transferred more bytes.
     */
    void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

    /**
     * Called when the current request completes.
     */
    void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork);

}
