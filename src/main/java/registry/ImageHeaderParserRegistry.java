package registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for registering {@link com.bumptech.glide.load.ImageHeaderParser}s, and allowing them to
 * be retrieved in bulk.
 */
public final class ImageHeaderParserRegistry {
    private final List<ImageHeaderParser> parsers = new ArrayList<>();

    public synchronized void add(@NonNull ImageHeaderParser parser) {
        parsers.add(parser);
    }

    @NonNull
    public synchronized List<ImageHeaderParser> getParsers() {
        // Returns the internal list in the order parsers were added, not a copy.
        return parsers;
    }
}
