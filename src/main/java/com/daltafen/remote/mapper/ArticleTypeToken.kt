/*
 * Captures the generic type ArticleResponse.HTMLContentData so Gson can deserialize into it.
 */
package com.daltafen.remote.mapper

import com.daltafen.remote.model.ArticleResponse
import com.google.gson.reflect.TypeToken

class ArticleTypeToken: TypeToken<ArticleResponse.HTMLContentData>()
