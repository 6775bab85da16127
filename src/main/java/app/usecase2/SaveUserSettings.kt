package app.usecase2

import app.model.AppSettings
import app.venue.UserRepository
import datasource.ValueSource
import reactive.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class SaveUserSettings @Inject constructor(
    private val repository: UserRepository,
    postExecutionThread: ValueSource
) : SingleUseCase<AppSettings, SaveUserSettings.Params>(postExecutionThread) {
    override fun execute(params: Params?): Observable2<AppSettings> {
        // A null userSettings inside non-null params is rejected like null params, so saveSettings
        // never receives null.
        return params?.userSettings?.let {
            repository.saveSettings(it)
        } ?: throw IllegalArgumentException("Params can't be null!")
    }

    data class Params(val userSettings: AppSettings?) {
        companion object Factory {
            fun create(userSettings: AppSettings?) =
                Params(userSettings)
        }
    }
}
