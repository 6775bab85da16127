/*
 * Saves an AppSettings object through the repository and emits the AppSettings that the repository
 * returns.
 */
package app.usecase2

import app.model2.AppSettings
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class SaveUserSettings @Inject constructor(
    private val repository: DaltaFenApi,
    postExecutionThread: ValueSource
) : SingleUseCase<AppSettings, SaveUserSettings.Params>(postExecutionThread) {
    override fun buildSingle(params: Params?): Single<AppSettings> {
        // A null Params and a null userSettings both throw, so saveSettings is never called with
        // null.
        return params?.userSettings?.let {
            repository.saveSettings(it)
        } ?: throw IllegalArgumentException("Params can't be null!")
    }

    data class Params(val userSettings: AppSettings?) {
        companion object Factory {
            /**
             * Builds Params directly and accepts null; a null userSettings is only rejected later,
             * when buildSingle runs.
             */
            fun create(userSettings: AppSettings?) =
                Params(userSettings)
        }
    }
}
