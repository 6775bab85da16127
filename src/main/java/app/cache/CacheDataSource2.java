/*
 * Wraps an upstream DataSource so that each byte read from it is also written to a TaskContext
 * sink, while headers, URI and listeners pass straight through. open starts the upstream and opens
 * the sink only when the reported length is nonzero, read copies each chunk to the sink and counts
 * down the known length, and close shuts the upstream and then the sink. Calls are expected in the
 * order open, read, close.
 */
package app.cache;

import static app.util.Checks.checkNotNull;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.torsano.exoplayer2.upstream.DataSource;
import com.torsano.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Passes reads through from an upstream source and writes every byte read to a sink.
 */
public final class CacheDataSource2 implements DataSource {

    private final DataSource upstream;
    private final TaskContext cacheSink;
    /**
     * Set only after the sink is opened, so close knows whether the sink needs closing.
     */
    private boolean opened;
    /**
     * Length still to read, as returned by upstream open; -1 means unknown and is never
     * decremented, so reads then continue until upstream ends.
     */
    private long bytesRemaining;

    public CacheDataSource2(DataSource upstream, TaskContext cacheSink) {
        this.upstream = checkNotNull(upstream);
        this.cacheSink = checkNotNull(cacheSink);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        bytesRemaining = upstream.open(dataSpec);
        if (bytesRemaining == 0) {
            return 0;
        }

        DataSpec spec = dataSpec;

        // Only when spec.h is -1 and upstream gave a length does the sink get dataSpec.f(0,
        // bytesRemaining) instead of the caller's spec.
        if (spec.h == -1 && bytesRemaining != -1) {
            // This is a (possibly) unbounded request.
            spec = dataSpec.f(0, bytesRemaining);
        }

        opened = true;
        cacheSink.open(spec);
        return bytesRemaining;
    }

    @Override
    public void addTransferListener(CacheTransferListener listener) {
        checkNotNull(listener);
        upstream.addTransferListener(listener);
    }

    @Override
    public void close() throws IOException {
        try {
            upstream.close();
        }
        finally {
            // Runs even if upstream close throws; the flag keeps the sink from being closed when
            // it was never opened, or closed twice.
            if (opened) {
                opened = false;
                cacheSink.close();
            }
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // Example: open returns 100, reads of 60 and 40 bring this to 0, so the next call returns
        // -1 without touching upstream.
        if (bytesRemaining == 0)
            return -1;

        int bytesRead = upstream.read(buffer, offset, readLength);
        if (bytesRead > 0) {
            cacheSink.write(buffer, offset, bytesRead);
            if (bytesRemaining != -1)
                bytesRemaining -= bytesRead;
        }

        return bytesRead;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

}
