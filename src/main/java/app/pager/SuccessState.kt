/*
 * Success state carrying the feed title, its image URL and the clips. Equality compares all three
 * fields, nulls included, and compares clips by list equality.
 */
package app.pager

class SuccessState(
    val feedTitle: String?,
    val feedTitleImageUrl: String?,
    val clips: List<Any>,
): PagerBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessState) return false

        if (feedTitle != other.feedTitle) return false
        if (feedTitleImageUrl != other.feedTitleImageUrl) return false
        if (clips != other.clips) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination that matches equals; a null title or image URL
        // contributes 0.
        var result = feedTitle?.hashCode() ?: 0
        result = 31 * result + (feedTitleImageUrl?.hashCode() ?: 0)
        result = 31 * result + clips.hashCode()
        return result
    }

    override fun toString(): String {
        return "Success(feedTitle=$feedTitle, feedTitleImageUrl=$feedTitleImageUrl, clips=$clips)"
    }
}
