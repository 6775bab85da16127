package app.usecase2

import app.venue.UserRepository
import datasource.ValueSource
import em.RxCompletable
import javax.inject.Inject
import usecase.CompletableUseCase

class UploadPicture @Inject constructor(private val repository: UserRepository,
                                        postExecutionThread: ValueSource) : CompletableUseCase<UploadPicture.Params>(postExecutionThread) {
    override fun buildCompletable(params: Params?): RxCompletable {
        val picPath = params?.picPath
        // Only the presence of the path is checked. Whether the file exists or is readable is left
        // to uploadPhoto.
        if (picPath == null) {
            throw IllegalArgumentException("Params can 't be null!")
        }
        return repository.uploadPhoto(picPath)
    }

    data class Params(val picPath: String?) {
        companion object
    }
}
