package app.model

/** The article hits of a search, in the order the search returned them. */
data class ArticlesResult(val articles: List<SearchObject.ArticleSearchObjectItem>)
