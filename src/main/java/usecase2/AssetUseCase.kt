/*
 * Use case that loads content for one asset id as a Single. buildSingle validates the id and
 * delegates to the repository's getAsset, and postExecutionThread is passed through to the
 * SingleUseCase base.
 */
package usecase2

import app.model.ArticleContent
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class AssetUseCase @Inject constructor( private val nbaRepository: NbaDataApi, postExecutionThread: ValueSource) : SingleUseCase<ArticleContent, AssetUseCase.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<ArticleContent> {
        // A null Params or a null assetId throws before any Single exists. Past this check,
        // assetId is smart-cast to non-null when passed to getAsset.
        if (params == null || params.assetId == null) {
            throw IllegalArgumentException("Parameter assetId can't be null!")
        }
        return nbaRepository.getAsset(params.assetId)
    }

    data class Params(val assetId: String?) {
        companion object {
            fun create(assetId: String?): Params {
                return Params(assetId)
            }
        }
    }

}
