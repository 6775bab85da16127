/*
 * Implements AuthRepository by passing every call, with its arguments and result unchanged, to one
 * AuthRepositoryImpl built from the injected context and shared-preferences file name. Token
 * reads, writes, removal and clearing therefore all happen inside that single instance.
 */
package app.auth3

import android.content.Context
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository.AuthRepositoryImpl
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository.AuthType
import java.time.LocalDateTime
import javax.inject.Inject

class AuthRepositoryDelegate @Inject constructor(applicationContext: Context, sharedPrefFileName: String): AuthRepository {

    /**
     * Built once per delegate. Every override goes to this same object, so all reads and writes
     * made through one delegate share its state.
     */
    private val repositoryImpl = AuthRepositoryImpl(
        applicationContext,
        sharedPrefFileName,
    )
    private val prefFileName = sharedPrefFileName
    override fun removeToken(apiKey: String, source: AuthSource, authType: AuthType) {
        repositoryImpl.removeToken(apiKey, source, authType)
    }

    override fun getMfaDvtToken(apiKey: String): String? {
        return repositoryImpl.getMfaDvtToken(apiKey)
    }

    override fun getAccessTokenExpiration(apiKey: String, source: AuthSource): LocalDateTime? {
        return repositoryImpl.getAccessTokenExpiration(apiKey, source)
    }

    override fun getToken(apiKey: String, source: AuthSource, authType: AuthType): String? {
        return repositoryImpl.getToken(apiKey, source, authType)
    }

    /**
     * The value is typed Any, so which values are accepted is decided by
     * AuthRepositoryImpl.putValue, not here.
     */
    override fun putValue(apiKey: String, source: AuthSource, authType: AuthType, value: Any) {
        return repositoryImpl.putValue(apiKey, source, authType, value)
    }

    override fun saveMfaDvtToken(apiKey: String, token: String?) {
        return repositoryImpl.saveMfaDvtToken(apiKey, token)
    }

    /**
     * Forwards to the same instance. What gets removed is decided inside AuthRepositoryImpl.
     */
    override fun clearAll() {
        repositoryImpl.clearAll()
    }
}
