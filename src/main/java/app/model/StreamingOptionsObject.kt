/*
 * Pairs a game and season with the ways to watch or listen to it, and gives value equality over
 * all four fields. Each option is either a basic link or an app entry that carries a Play Store
 * URL and a description.
 */
package app.model

class StreamingOptionsObject(
        val gameId: String,
        val seasonYear: Number,
        val watchAndListenImage: String,
        val streamingOptions: List<StreamingOption>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is StreamingOptionsObject)
            return false

        if (gameId != other.gameId)
            return false

        // Number equality also checks the boxed type, so Int 2020 and Long 2020 are unequal here.
        if (seasonYear != other.seasonYear)
            return false

        if (watchAndListenImage != other.watchAndListenImage)
            return false

        // List equality calls each option's equals, and the option classes shown do not override
        // it, so options match only by identity.
        if (streamingOptions != other.streamingOptions)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, so equal objects always produce equal hashes.
        var result = gameId.hashCode()
        result = 31 * result + seasonYear.hashCode()
        result = 31 * result + watchAndListenImage.hashCode()
        result = 31 * result + streamingOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "StreamingOptionsObject(gameId=$gameId, seasonYear=$seasonYear, watchAndListenImage=$watchAndListenImage, streamingOptions=$streamingOptions)"
    }

    /**
     * The private constructor lets only the nested subclasses extend this class; url and icon are
     * plain constructor parameters here, so each subclass declares its own properties for them.
     */
    abstract class StreamingOption private constructor(url: String, val title: String, val area: String, icon: String) {
        class BasicStreamingOption(val url: String, title: String, area: String, val icon: String) : StreamingOption(url, title, area, icon)

        class AppStreamingOption(val url: String, val type: String, title: String, val icon: String, val description: String,
                                 val androidPlayStoreUrl: String,
                                 area: String)
            : StreamingOption(url, title, area, icon)
    }
}
