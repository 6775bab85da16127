/*
 * Collects configuration in a mutable Builder, resolves a TMApigeeConfig while building, and
 * produces an immutable TMAuthentication whose constructor copies the settings and then validates
 * them. The authentication object delegates logout, member info, MFA, login intents and tokens to
 * collaborators injected into the Builder; any collaborator that was never injected becomes null,
 * and the matching call then returns null, false or an error result. Parcelling writes only the
 * Builder's plain values and resolved config, and recreation runs the same constructor again. The
 * callback variants launch the suspend calls in a caller scope or an activity's lifecycleScope.
 */
package com.dranotix.authenticationsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.material.Colors
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.auth.AutoLoginCheck
import app.auth.LoginIntentFactory
import app.auth.TokenFetcher
import com.dranotix.authenticationsdk.internal.configuration.domain.BuilderDelegate
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.mfa.presentation.MFAActivity
import com.dranotix.authenticationsdk.internal.ui.theme.DarkThemeColors
import com.dranotix.authenticationsdk.internal.ui.theme.LightThemeColors
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import auth.mfa.MfaVerifier
import app.result.ApiError2
import app.result.Result2
import auth.session.UuidStore
import ui.LocalUserDetailsWrapper
import ui.UserDetailsWrapper

/**
 * Authentication entry point, created through [Builder].
 *
 * The builder must be given a non-blank `apiKey` and `clientName`.
 */
class TMAuthentication : Parcelable {

    /**
     * Kept so writeToParcel can write the settings again; every public field below is a copy of
     * one of its values taken at construction.
     */
    private val builder: Builder

    /** Deployment environment. */
    val environment: TMXDeploymentEnvironment

    /**
     * Your application's API key.
     */
    val apiKey: String

    /**
     * Friendly name that describes the client application.
     */
    val clientName: String

    /**
     * Deployment region.
     */
    val region: TMXDeploymentRegion

    /**
     * Whether Modern Accounts quick login is enabled.
     */
    val modernAccountsQuickLogin: Boolean

    /**
     * Modern Accounts Auto QuickLogin
     */
    val autoQuickLogin: Boolean

    /**
     * Key-value parameters.
     */
    val parameters: Map<String, String>

    /**
     * Additional key-value parameters.
     */
    val additionalParameters: Map<String, String>

    /**
     * Whether to force a new session.
     */
    val forceNewSession: Boolean

    /**
     * Copied from the Builder, whose default is a SupervisorJob on Dispatchers.IO.
     */
    private val coroutineScope: CoroutineScope

    /**
     * Null when the Builder's lateinit field was never injected; getToken and
     * getDeviceVerificationToken then return null.
     */
    private val authRepository: AuthRepository?

    private val logoutWrapper: AutoLoginCheck?

    constructor() : this(Builder())

    private val userDetailsWrapper: UserDetailsWrapper?

    private val refreshTokenWrapper: TokenFetcher?

    private val mfaTokenVerifierWrapper: MfaVerifier?

    private val localUserDetailsWrapper: LocalUserDetailsWrapper?

    /** Runs before validation; currently does nothing. */
    private fun prepare() {}

    /**
     * check throws IllegalStateException with the given message, so a blank name or key stops
     * construction; for example an apiKey of "   " fails isNotBlank.
     */
    private fun validate() {
        prepare()
        check(clientName.isNotBlank()) { "clientName cannot be empty" }
        check(apiKey.isNotBlank()) { "apiKey cannot be empty" }
    }

    /**
     * Configuration resolved while building; null if none was resolved.
     */
    val apigeeConfig: TMApigeeConfig?

    constructor(builder: Builder) {
        this.builder = builder
        this.environment = builder.environment
        this.apiKey = builder.apiKey
        this.clientName = builder.clientName
        this.region = builder.region
        this.modernAccountsQuickLogin = builder.modernAccountsQuickLogin
        this.autoQuickLogin = builder.autoQuickLogin
        this.parameters = builder.parameters
        this.additionalParameters = builder.additionalParameters
        this.coroutineScope = builder.coroutineScope
        this.forceNewSession = builder.forceNewSession
        this.apigeeConfig = builder.apigeeConfig
        // Reading an uninitialized lateinit property throws UninitializedPropertyAccessException,
        // so each has* check turns a missing injection into null instead.
        this.authRepository = if (builder.hasAuthRepository()) builder.authRepository else null
        this.logoutWrapper = if (builder.hasLogoutWrapper()) builder.logoutWrapper else null
        this.userDetailsWrapper =
            if (builder.hasUserDetailsWrapper()) builder.userDetailsWrapper else null
        this.refreshTokenWrapper =
            if (builder.hasRefreshTokenWrapper()) builder.refreshTokenWrapper else null
        this.mfaTokenVerifierWrapper =
            if (builder.hasMfaTokenVerifierWrapper()) builder.mfaTokenVerifierWrapper else null
        this.localUserDetailsWrapper =
            if (builder.hasLocalUserDetailsWrapper()) builder.localUserDetailsWrapper else null
        // Runs after every field is assigned. Because the Builder defaults apiKey and clientName
        // to "", the no-argument constructor always fails here unless those values are set.
        validate()
    }

    /** Writes the builder; [CREATOR] rebuilds an instance from it through [Builder.CREATOR]. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the Builder is written, so the injected collaborators are not carried through the
        // parcel.
        builder.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Reads a Builder through Builder.CREATOR and passes it to the main constructor, so validation
     * runs again on recreation.
     */
    class AuthenticationCreator() : Parcelable.Creator<TMAuthentication> {

        override fun createFromParcel(parcel: Parcel): TMAuthentication =
            TMAuthentication(Builder.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<TMAuthentication?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TMAuthentication> = AuthenticationCreator()
    }


    /**
     * Holds a light and a dark Compose palette, defaulting to the module's theme colors; the
     * Builder stores it but does not parcel it.
     */
    class ThemeColors(
        private val lightColors: Colors = LightThemeColors,
        private val darkColors: Colors = DarkThemeColors,
    ) {

        fun getDarkColors(): Colors {
            return darkColors
        }

        fun getLightColors(): Colors {
            return lightColors
        }
    }


    /**
     * Mutable settings with private setters; each set* method returns the same Builder for
     * chaining, and build or buildWithActivity must be called to resolve the config.
     */
    class Builder : Parcelable {

        var environment: TMXDeploymentEnvironment = TMXDeploymentEnvironment.Production
            private set

        var apiKey: String = ""
            private set
        var clientName: String = ""
            private set

        var region: TMXDeploymentRegion = TMXDeploymentRegion.US
            private set

        var modernAccountsQuickLogin: Boolean = true
            private set

        var colors: ThemeColors = ThemeColors()
            private set

        var autoQuickLogin = true
            private set

        var parameters: Map<String, String> = emptyMap()
            private set

        var additionalParameters: Map<String, String> = emptyMap()
            private set

        /**
         * Each Builder creates its own scope; with a SupervisorJob, one failing child does not
         * cancel its siblings.
         */
        var coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            private set

        var forceNewSession: Boolean = false
            private set

         /**
          * Assigned only by the build methods or when read back from a parcel; null until then.
          */
         var apigeeConfig: TMApigeeConfig? = null
            private set

        constructor()

        /**
         * Filled by injection, if at all; the has* methods below test initialization before the
         * constructor reads these.
         */
        @Inject
        internal lateinit var authRepository: AuthRepository

        @Inject
        internal lateinit var logoutWrapper: AutoLoginCheck

        @Inject
        internal lateinit var userDetailsWrapper: UserDetailsWrapper

        @Inject
        internal lateinit var refreshTokenWrapper: TokenFetcher

        @Inject
        internal lateinit var mfaTokenVerifierWrapper: MfaVerifier

        @Inject
        internal lateinit var localUserDetailsWrapper: LocalUserDetailsWrapper

        /**
         * Builds using the application context of [context].
         */
        suspend fun build(context: Context): TMAuthentication {
            // The application context is passed so the resolved config does not hold the caller's
            // context.
            apigeeConfig = resolveApigeeConfigForContext(context.applicationContext)
            return TMAuthentication(this)
        }

        suspend fun buildWithActivity(fragmentActivity: FragmentActivity): TMAuthentication {
            // Unlike build, passes the activity itself to BuilderDelegate.
            apigeeConfig = resolveApigeeConfigForActivity(fragmentActivity)
            return TMAuthentication(this)
        }

        private suspend fun resolveApigeeConfigForContext(context: Context) =
            BuilderDelegate().build(context, this)

        private suspend fun resolveApigeeConfigForActivity(fragmentActivity: FragmentActivity) =
            BuilderDelegate().build(fragmentActivity, this)

        /**
         * Sets the deployment region.
         */
        fun setRegion(region: TMXDeploymentRegion): Builder = apply { this.region = region }

        fun setParameters(parameters: Map<String, String>): Builder =
            apply { this.parameters = parameters }

        /**
         * Uses the property reference's isInitialized, which is only allowed on lateinit
         * properties of this class.
         */
        fun hasAuthRepository(): Boolean = ::authRepository.isInitialized

        fun hasLocalUserDetailsWrapper(): Boolean = ::localUserDetailsWrapper.isInitialized

        fun hasLogoutWrapper(): Boolean = ::logoutWrapper.isInitialized

        fun hasMfaTokenVerifierWrapper(): Boolean = ::mfaTokenVerifierWrapper.isInitialized

        fun hasRefreshTokenWrapper(): Boolean = ::refreshTokenWrapper.isInitialized

        fun hasUserDetailsWrapper(): Boolean = ::userDetailsWrapper.isInitialized

        fun setAutoQuickLogin(modernAccountsAutoQuickLogin: Boolean): Builder =
            apply { this.autoQuickLogin = modernAccountsAutoQuickLogin }

        /**
         * Enables or disables Modern Accounts quick login.
         */
        fun setModernAccountsQuickLogin(modernAccountsQuickLogin: Boolean): Builder =
            apply { this.modernAccountsQuickLogin = modernAccountsQuickLogin }

        /**
         * Sets the API key.
         */
        fun setApiKey(apiKey: String): Builder = apply { this.apiKey = apiKey }

        /**
         * Sets additional key-value parameters.
         */
        fun setAdditionalParameters(parameters: Map<String, String>): Builder =
            apply { this.additionalParameters = parameters }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // BuilderCreator reads these back in the same order. The colors, the scope and the
            // injected parts are not written and take their defaults again.
            out.writeParcelable(environment, flags)
            out.writeString(apiKey)
            out.writeString(clientName)
            out.writeParcelable(region, flags)
            // Booleans are written as 1 or 0; the reader treats any non-zero int as true.
            out.writeInt(if (modernAccountsQuickLogin) 1 else 0)
            out.writeInt(if (autoQuickLogin) 1 else 0)
            out.writeMap(parameters)
            out.writeMap(additionalParameters)
            out.writeInt(if (forceNewSession) 1 else 0)
            out.writeParcelable(apigeeConfig, flags)
        }

        /** [CREATOR] requires a way to reconstruct an instance*/
        class BuilderCreator() : Parcelable.Creator<Builder> {

            /**
             * Reads fields in exactly the order writeToParcel writes them; any change to one side
             * must match the other or later values are misread.
             */
            override fun createFromParcel(parcel: Parcel): Builder = Builder().apply {
                val loader = Builder::class.java.classLoader
                // The !! throws NullPointerException if a null environment was read; region below
                // behaves the same way.
                environment = parcel.readParcelable<TMXDeploymentEnvironment>(loader)!!
                // A null string becomes "", which then fails validation if the Builder is used to
                // construct TMAuthentication.
                apiKey = parcel.readString().orEmpty()
                clientName = parcel.readString().orEmpty()
                region = parcel.readParcelable<TMXDeploymentRegion>(loader)!!
                modernAccountsQuickLogin = parcel.readInt() != 0
                autoQuickLogin = parcel.readInt() != 0
                // readMap fills the given LinkedHashMap, keeping the order in which the entries
                // were read.
                parameters = LinkedHashMap<String, String>().also { parcel.readMap(it, loader) }
                additionalParameters = LinkedHashMap<String, String>().also { parcel.readMap(it, loader) }
                forceNewSession = parcel.readInt() != 0
                // No !!, since apigeeConfig may be null before building.
                apigeeConfig = parcel.readParcelable<TMApigeeConfig>(loader)
            }

            override fun newArray(size: Int) = arrayOfNulls<Builder?>(size)
        }

        companion object {

            /**
             * Creator for [Builder]; parcelling keeps the configured values and the resolved
             * configuration, but not the colors.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Builder> = BuilderCreator()
        }

        /**
         * Launches in the activity's lifecycleScope, so the callback runs on the main thread and
         * is skipped if the lifecycle is destroyed before building finishes.
         */
        fun buildAsync(
            fragmentActivity: FragmentActivity,
            callback: (TMAuthentication) -> Unit,
        ): Job {
            return fragmentActivity.lifecycleScope.launch {
                callback.invoke(buildWithActivity(fragmentActivity))
            }
        }

        fun setClientName(clientName: String): Builder = apply { this.clientName = clientName }

        fun setColors(colors: ThemeColors): Builder =  apply { this.colors = colors }

        /**
         * Sets the deployment environment;
         * [TMXDeploymentEnvironment.Production] is the default.
         */
        fun setEnvironment(environment: TMXDeploymentEnvironment): Builder = apply {
            this.environment = environment
        }

        fun setForceNewSession(forceNewSession: Boolean): Builder =
            apply { this.forceNewSession = forceNewSession }
    }


    /**
     * Five event kinds.
     */
    enum class EventNameType {
        CONCERT,
        EVENT,
        GAME,
        MATCH,
        SHOW
    }

    /**
     * Returns false when there is no config, no logout wrapper, or the wrapper gives null.
     */
    suspend fun logout(): Boolean =
        apigeeConfig?.let {
            logoutWrapper?.logout(it)
        } ?: false

    /**
     * Fetches the member details; returns an error result when no
     * configuration, wrapper or details are available.
     */
    suspend fun fetchMemberInfo(memberId: String = ""): Result2<ApiError2, TMMemberInfo> {
         // The elvis return covers three cases: no config, no details wrapper, or a null result
         // from the wrapper; each yields ErrorResult with a default ApiError2. memberId defaults
         // to "".
         return apigeeConfig?.let {
            userDetailsWrapper?.fetchUserDetails(it, memberId)
        } ?: return Result2.ErrorResult(ApiError2())

    }

    /**
     * Fetches the stored token for apiKey and keeps it only when the verifier returns true for
     * this memberId; a false result or a missing verifier gives null.
     */
    suspend fun getDeviceVerificationToken(memberId: String): String? = authRepository?.getMfaDvtToken(
        apiKey
    )?.takeIf { thisDvt ->
        mfaTokenVerifierWrapper?.verify(apiKey, thisDvt, memberId) == true
    }

    /**
     * Null when no config was resolved.
     */
    fun createLoginIntent(fromActivity: Activity): Intent? = apigeeConfig?.let {
            LoginIntentFactory().createLoginIntent(it, this, fromActivity)
    }

    fun createMfaIntent(
        activity: Activity, memberId: String, fromSmartQueue: Boolean, additionalProperties: Map<String, Any>
    ): Intent? {
        // Null when either the config or its MFA configuration is missing.
        val config = apigeeConfig?.mfaConfiguration ?: return null
        return MFAActivity.Launcher.createIntent(
            activity, apiKey, additionalProperties, memberId, fromSmartQueue, config, environment
        )
    }

    /**
     * Always calls fetchMemberInfo with its default memberId of "".
     */
    fun launchMemberInfoInScope(
        coroutineScope: CoroutineScope,
        userDetailsCallback: (Result2<ApiError2, TMMemberInfo>) -> Unit,
    ): Job = coroutineScope.launch {
        userDetailsCallback.invoke(fetchMemberInfo())
    }

    fun launchMemberInfoForActivity(
        fragmentActivity: FragmentActivity,
        userDetailsCallback: (Result2<ApiError2, TMMemberInfo>) -> Unit,
    ): Job {
        // Tied to the activity lifecycle: the job is cancelled on destroy and the callback is then
        // not invoked.
        return launchMemberInfoInScope(fragmentActivity.lifecycleScope, userDetailsCallback)
    }

    /**
     * Both local-detail getters return null when no wrapper was injected.
     */
    fun getLocalUserDetailsPrimary(): String? = localUserDetailsWrapper?.primaryDetails()

    fun getLocalUserDetailsSecondary(): String? = localUserDetailsWrapper?.secondaryDetails()

    /**
     * The identifier comes from a UuidStore built on the application context.
     */
    fun getDeviceIdentifier(context: Context): String =
        UuidStore(context.applicationContext).uuid

    /**
     * Runs on Dispatchers.IO. No repository or no stored expiration gives null. An expiration
     * after now returns the stored access token; otherwise the tokens are fetched again and the
     * entry for source is used. For example, an expiration equal to now is not after it, so the
     * fetch path runs.
     */
    suspend fun getToken(source: AuthSource): String? = withContext(Dispatchers.IO) {
        val repository = authRepository ?: return@withContext null
        val expiration = repository.getAccessTokenExpiration(apiKey, source)
            ?: return@withContext null
        if (expiration.isAfter(LocalDateTime.now())) {
            return@withContext repository.getToken(
                apiKey, source, AuthRepository.AuthType.ACCESS_TOKEN
            )
        }
        val config = apigeeConfig ?: return@withContext null
        // Null when the refresh wrapper is missing, returns null, or has no entry for source.
        refreshTokenWrapper?.fetchTokens(config)?.get(source)?.accessToken
    }

    fun launchTokenInScope(
        source: AuthSource,
        coroutineScope: CoroutineScope,
        tokenCallback: (String?) -> Unit,
    ): Job = coroutineScope.launch {
        // The callback gets null in every case where getToken gives null, so it cannot tell a
        // missing token from a missing repository.
        tokenCallback.invoke(getToken(source))
    }

    fun launchTokenForActivity(
        source: AuthSource,
        fragmentActivity: FragmentActivity,
        tokenCallback: (String?) -> Unit,
    ): Job {
        // Same lifecycle rule as launchMemberInfoForActivity: cancellation on destroy skips the
        // callback.
        return launchTokenInScope(source, fragmentActivity.lifecycleScope, tokenCallback)
    }
}
