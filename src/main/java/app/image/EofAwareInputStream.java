package app.image;

import java.io.IOException;
import java.io.InputStream;

/** An [InputStream] that keeps track of when the end of stream is reached. */
final class EofAwareInputStream extends InputStream {
    private final InputStream source;
    /**
     * Value for available(); it holds its start value until a read returns -1, then drops to 0. It
     * never reflects bytes actually buffered.
     */
    private int available;

    public EofAwareInputStream(InputStream source) {
        this.source = source;
         available = 1073741824;
    }

    /** Return the value of the unwrapped [InputStream]. */
    @Override
    public int read() throws IOException {
        return onBytesRead(source.read());
    }

    /** Return the value of the unwrapped [InputStream]. */
    @Override
    public int read(byte[] b) throws IOException {
        return onBytesRead(source.read(b));
    }

    /** Return the value of the unwrapped [InputStream]. */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return onBytesRead(source.read(b, off, len));
    }


    private int onBytesRead(int result) {
        if (result == -1) {
            // -1 means the end of the stream has been reached.
            available = 0;
        }
        return result;
    }

    @Override
    public int available() {
        return available;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // Skipping passes straight through and never changes available, even past the end.
        return source.skip(byteCount);
    }
}
