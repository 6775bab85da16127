/*
 * Loads a player's bio and season articles through two use cases that loadPlayer starts together,
 * each with its own observer registered in disposables. The bio observer cleans two HTML fields
 * into bio and details and turns the full biography into plain text in extra. The news observer
 * posts the whole list, splits it into the first article and the rest, and takes the first
 * VideoModule of the first article into gameDay. The two requests are independent, so their
 * results can arrive in either order.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.ArticleContent
import app.model.PlayerBioObject
import app.model.VideoModule
import usecase2.GetPlayerBio
import usecase2.GetPlayerSeasonStats
import com.daltafen.ui.utils.fromHtml
import javax.inject.Inject
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class PlayerBioViewModel @Inject constructor(private val playerBio : GetPlayerBio,
                                             private val playerNews : GetPlayerSeasonStats) : BaseViewModel(){

    val bio = MutableLiveData<String?>()
    val details = MutableLiveData<String?>()
    val extra = MutableLiveData<String?>()
    val games = MutableLiveData<Resource<List<ArticleContent>?>>()
    val firstGameLiveData = MutableLiveData<ArticleContent>()
    val remainingGames = MutableLiveData<List<ArticleContent>>()
    val gameDay = MutableLiveData<VideoModule>()

    // Drops the div tags and turns dash lists into lines starting with "/  "
    private fun cleanHtml(str : String?) : String? = str
        ?.replace("<div>-", "/  ")
        ?.replace("<div>", "")
        ?.replace("</div>", "")
        ?.replace("\n-", "\n/  ")
        ?.replace("\n/ {2}\n/ {2}".toRegex(), "\n/  ")
        ?.replace("\n/ {2}\$".toRegex(), "")

    fun loadPlayer(playerID: Int, nbaYear: String) {
        // Both observers are added to disposables so they can be disposed with the view model's
        // other subscriptions.
        playerBio.execute(PlayerBioObserver().also { disposables.add(it) }, GetPlayerBio.Params.of(playerID, nbaYear))
        playerNews.execute(PlayerNewsObserver().also { disposables.add(it) }, GetPlayerSeasonStats.Params(playerID,nbaYear))
    }

    override fun start() {

    }

    inner class PlayerBioObserver : DisposableSingleObserver<PlayerBioObject>() {
        override fun onSuccess(t: PlayerBioObject) {

            //Parse and remove html tags
            bio.postValue(cleanHtml(t.dyk))
            // Through cleanHtml, "<div>-Scored 50</div>" becomes "/  Scored 50": the dash div
            // turns into the marker and the closing tag is removed.
            details.postValue(cleanHtml(t.careerHighlights))
            // The full biography is parsed with fromHtml rather than cleanHtml.
            extra.postValue(fromHtml(t.fullBiography).toString())
        }

        override fun onError(e: Throwable) {
        }
    }

    inner class PlayerNewsObserver : DisposableSingleObserver<List<ArticleContent>>() {
        override fun onSuccess(t: List<ArticleContent>) {
            games.postValue(Resource.success(t))
            // For an empty list only games is posted; firstGameLiveData and gameDay keep their
            // previous values.
            if (t.isNotEmpty()) {
                firstGameLiveData.postValue(t.first())
                // gameDay is posted only when the first article holds a VideoModule; otherwise it
                // keeps its earlier value.
                t?.first()?.data?.filterIsInstance<VideoModule>()?.firstOrNull()?.let {
                    gameDay.postValue(it)
                }
            }

            // For three articles remainingGames gets the second and third; a single article leaves
            // remainingGames unchanged.
            if(t.size > 1) {
                remainingGames.postValue(t.subList(1, t.size))
            }

        }
        override fun onError(e: Throwable) {
            // Only games carries the error, so the other holders keep whatever they held.
            games.postValue(Resource.error(e))
        }
    }

}
