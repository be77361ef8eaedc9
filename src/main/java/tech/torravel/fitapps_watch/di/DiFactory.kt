/*
 * Resolves the library's objects by class, acting as a hand-written service locator for the Fitbit
 * integration. Every request goes through the get operator, which either returns a lazily created
 * single instance (preferences, API services, the bearer provider, the event tracker) or builds a
 * new object and resolves its constructor arguments by calling get again. So a fresh FitbitSource
 * receives fresh interactors, but they all share the same preference managers and HTTP services.
 * Classes the factory does not know are looked up in an optional map of outside factories.
 */
package tech.torravel.fitapps_watch.di

import android.content.pm.ApplicationInfo
import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.addDefaultResponseValidation
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BasicAuthCredentials
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.basic
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.path
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.minutes
import tech.torravel.fitapps_watch.auth_data.FitbitAuthData
import tech.torravel.fitapps_watch.authorization_challenge.AutorizationChallenge
import tech.torravel.fitapps_watch.data.network.handlers.InvalidTokenHandler
import tech.torravel.fitapps_watch.data.network.handlers.RefreshTokenHandler
import tech.torravel.fitapps_watch.data.network.service.AuthApiService
import tech.torravel.fitapps_watch.data.network.service.DataApiService
import tech.torravel.fitapps_watch.data.prefs.EncryptedPrefsManager
import tech.torravel.fitapps_watch.data.prefs.PrefsManager
import tech.torravel.fitapps_watch.data.repository.AuthRepository
import tech.torravel.fitapps_watch.data.repository.DataRepository
import tech.torravel.fitapps_watch.interactors.AuthInteractor
import tech.torravel.fitapps_watch.interactors.GetAccessScopesInteractor
import tech.torravel.fitapps_watch.interactors.GetDailyStepsInteractor
import tech.torravel.fitapps_watch.interactors.GetStepsIntradayInteractor
import tech.torravel.fitapps_watch.interactors.IsAuthorizedFlowInteractor
import tech.torravel.fitapps_watch.interactors.IsAuthorizedInteractor
import tech.torravel.fitapps_watch.interactors.IsEnabledSendingActivityPropertyInteractor
import tech.torravel.fitapps_watch.interactors.IsEnabledUsingActivityDataPropertyInteractor
import tech.torravel.fitapps_watch.interactors.LastDailyDataSyncPropertyInteractor
import tech.torravel.fitapps_watch.interactors.LastStepsSyncPropertyInteractor
import tech.torravel.fitapps_watch.interactors.RefreshTokenInteractor
import tech.torravel.fitapps_watch.interactors.RevokeTokenInteractor
import tech.torravel.fitapps_watch.interactors.TrackActivityInteractor
import tech.torravel.fitapps_watch.provider.daily_activity.DailyActivityProvider
import tech.torravel.fitapps_watch.provider.daily_activity.DailyActivityProviderImpl
import tech.torravel.fitapps_watch.source.Source
import tech.torravel.fitapps_watch.source.implementation.FitbitSource
import tech.torravel.fitapps_watch.tracker.EventTracker
import tech.torravel.fitapps_watch.utils.DebugUtils
import tech.torravel.fitapps_watch.utils.json

/**
 * Holds the configuration that every graph built here depends on; dependencies maps a class to a
 * factory lambda that is called on every lookup of that class, so whether the result is shared
 * depends on the lambda the caller supplied.
 */
class DiFactory(
    private val debugUtils: DebugUtils,
    private val authData: FitbitAuthData,
    private val prefsFactory: PrefsFactory,
    private val encryptedPrefsFactory: EncryptedPrefsFactory,
    private val dependencies: Map<KClass<*>, (() -> Any?)>?,
) {

    /**
     * Returns a non-null instance for reference. Branches that name a lazy property always give
     * the same object, while constructor branches build a new object on each call. Only the
     * DailyActivityProvider branch reads args.
     */
    /**
     * The same lookup, typed by the class asked for.
     */
    inline fun <reified T : Any> get(vararg args: Any?): T = get(T::class, *args) as T

    operator fun get(reference: KClass<*>, vararg args: Any?): Any = when (reference) {
        DebugUtils::class -> debugUtils
        FitbitAuthData::class -> authData
        FitbitSource::class -> createFitbitSource()
        BearerAuthProvider::class -> bearerAuthProvider
        // Callers must pass the source factory as the first argument. With no argument, indexing
        // args throws, and the cast cannot check the lambda's generic types at runtime.
        DailyActivityProvider::class -> createDailyActivityProvider(args[0] as (() -> Source))
        // Each call creates a separate HttpClient; both API services call this once inside their
        // lazy initializers and derive their own configured copies from it.
        HttpClient::class -> createDefaultHttpClient(get(DebugUtils::class) as DebugUtils)
        AutorizationChallenge::class -> AutorizationChallenge()
        EventTracker::class -> eventTracker
        // A new handler is built every time; the bearer provider resolves it only when a refresh
        // is needed, which keeps this branch out of the provider's own construction.
        RefreshTokenHandler::class -> RefreshTokenHandler(
            get(RefreshTokenInteractor::class) as RefreshTokenInteractor,
            get(RevokeTokenInteractor::class) as RevokeTokenInteractor,
            get(EventTracker::class) as EventTracker
        )
        InvalidTokenHandler::class -> InvalidTokenHandler(get(RevokeTokenInteractor::class) as RevokeTokenInteractor)
        AuthApiService::class -> authApiService
        DataApiService::class -> apiService
        AuthRepository::class -> AuthRepository(
            get(AuthApiService::class) as AuthApiService,
            get(EncryptedPrefsManager::class) as EncryptedPrefsManager,
            get(PrefsManager::class) as PrefsManager
        )
        DataRepository::class -> DataRepository(get(DataApiService::class) as DataApiService)
        EncryptedPrefsManager::class -> encryptedPrefsManager
        PrefsManager::class -> prefsManager
        AuthInteractor::class -> AuthInteractor(
            get(AuthRepository::class) as AuthRepository,
            get(FitbitAuthData::class) as FitbitAuthData
        )
        RefreshTokenInteractor::class -> RefreshTokenInteractor(get(AuthRepository::class) as AuthRepository)
        IsAuthorizedInteractor::class -> IsAuthorizedInteractor(get(EncryptedPrefsManager::class) as EncryptedPrefsManager)
        IsAuthorizedFlowInteractor::class -> IsAuthorizedFlowInteractor(get(EncryptedPrefsManager::class) as EncryptedPrefsManager)
        RevokeTokenInteractor::class -> RevokeTokenInteractor(
            get(AuthRepository::class) as AuthRepository,
            get(BearerAuthProvider::class) as BearerAuthProvider
        )
        GetAccessScopesInteractor::class -> GetAccessScopesInteractor(get(PrefsManager::class) as PrefsManager)
        TrackActivityInteractor::class -> TrackActivityInteractor(get(DataRepository::class) as DataRepository)
        GetDailyStepsInteractor::class -> GetDailyStepsInteractor(get(DataRepository::class) as DataRepository)
        GetStepsIntradayInteractor::class -> GetStepsIntradayInteractor(get(DataRepository::class) as DataRepository)
        LastStepsSyncPropertyInteractor::class -> LastStepsSyncPropertyInteractor(get(PrefsManager::class) as PrefsManager)
        LastDailyDataSyncPropertyInteractor::class -> LastDailyDataSyncPropertyInteractor(get(PrefsManager::class) as PrefsManager)
        IsEnabledSendingActivityPropertyInteractor::class -> IsEnabledSendingActivityPropertyInteractor(get(PrefsManager::class) as PrefsManager)
        IsEnabledUsingActivityDataPropertyInteractor::class -> IsEnabledUsingActivityDataPropertyInteractor(get(PrefsManager::class) as PrefsManager)
        else -> {
            // Falls back to the dependencies supplied from outside the factory
            val dependency = dependencies?.get(key = reference)?.invoke()

            /**
             * Throws IllegalArgumentException naming the class, so an unregistered type fails at
             * lookup rather than later at a cast.
             */
            requireNotNull(dependency) {
                "$reference isn't declared in the dependency injection factory"
            }

            dependency
        }
    }

    // Sources
    private fun createFitbitSource(): FitbitSource =
        FitbitSource(
            authData = get(FitbitAuthData::class) as FitbitAuthData,
            challenge = get(AutorizationChallenge::class) as AutorizationChallenge,
            isAuthorizedInteractor = get(IsAuthorizedInteractor::class) as IsAuthorizedInteractor,
            isAuthorizedFlowInteractor = get(IsAuthorizedFlowInteractor::class) as IsAuthorizedFlowInteractor,
            trackActivityInteractor = get(TrackActivityInteractor::class) as TrackActivityInteractor,
            revokeTokenInteractor = get(RevokeTokenInteractor::class) as RevokeTokenInteractor,
            authInteractor = get(AuthInteractor::class) as AuthInteractor,
            getDailyStepsInteractor = get(GetDailyStepsInteractor::class) as GetDailyStepsInteractor,
            getAccessScopesInteractor = get(GetAccessScopesInteractor::class) as GetAccessScopesInteractor,
            getStepsIntradayInteractor = get(GetStepsIntradayInteractor::class) as GetStepsIntradayInteractor,
            isEnabledSendingActivityPropertyInteractor = get(IsEnabledSendingActivityPropertyInteractor::class) as IsEnabledSendingActivityPropertyInteractor,
            isEnabledUsingActivityDataPropertyInteractor = get(IsEnabledUsingActivityDataPropertyInteractor::class) as IsEnabledUsingActivityDataPropertyInteractor,
        )
    /**
     * The source is passed as a lambda, so the provider obtains it only when it needs it instead
     * of holding one built at creation time.
     */
    private fun createDailyActivityProvider(fitbitSourceProvider: () -> Source): DailyActivityProvider =
        DailyActivityProviderImpl(
            sourceProvider = fitbitSourceProvider,
            lastStepsSyncPropertyInteractor = get(LastStepsSyncPropertyInteractor::class) as LastStepsSyncPropertyInteractor,
            lastDailyDataSyncPropertyInteractor = get(LastDailyDataSyncPropertyInteractor::class) as LastDailyDataSyncPropertyInteractor
        )
    /**
     * Builds the base client that both API services copy through config, so settings added here
     * apply to both of them.
     */
    private fun createDefaultHttpClient(debugUtils: DebugUtils): HttpClient =
        HttpClient {
            // With expectSuccess set, the default validation throws for non-2xx responses, so
            // callers see failures as exceptions instead of having to check status codes.
            expectSuccess = true
            addDefaultResponseValidation()
            install(ContentNegotiation) {
                register(
                    contentType = ContentType.Application.Json,
                    converter = KotlinxSerializationConverter(json)
                )
            }

            // The bitwise test is non-zero only when the app is built debuggable, so request and
            // response logging is never installed in other builds.
            if ((debugUtils.appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                install(Logging) {
                    // ALL logs headers and bodies, including Authorization headers and token
                    // responses, to Logcat under the Fitbit-HttpClient tag.
                    level = LogLevel.ALL
                    logger = object : Logger {
                        override fun log(message: String) {
                            Log.i("Fitbit-HttpClient", message)
                        }
                    }
                }
            }

            install(HttpTimeout) {
                // 1.minutes.inWholeMilliseconds is 60000, and the same limit is used for
                // connecting, for the whole request and for socket inactivity.
                val timeout = 1.minutes.inWholeMilliseconds
                connectTimeoutMillis = timeout
                requestTimeoutMillis = timeout
                socketTimeoutMillis = timeout
            }
        }

    // Utils
    private val eventTracker: EventTracker by lazy {
        EventTracker()
    }

    // Services
    private val apiService: DataApiService by lazy {
        val client = get(HttpClient::class) as HttpClient
        val invalidTokenHandler = get(InvalidTokenHandler::class) as InvalidTokenHandler
        val provider = get(BearerAuthProvider::class) as BearerAuthProvider
        // config returns a new client that copies the base setup; the base client itself is left
        // unchanged.
        client.config {
            install(Auth) {
                providers.add(provider)
            }
            install(ResponseObserver) {
                // Runs for every response, including successful ones; the handler decides what
                // counts as an invalid token.
                onResponse { response ->
                    invalidTokenHandler.handle(response = response)
                }
            }
            defaultRequest {
                url {
                    protocol = URLProtocol.HTTPS
                    host = "api.fitbit.com"
                    // The trailing slash matters, because service paths are appended after 1/
                    // rather than replacing its last segment.
                    path("1/")
                }
            }
        }.let(block = ::DataApiService)
    }
    /**
     * OAuth endpoints authenticate with the app's client id and secret using Basic auth, not with
     * the user's bearer token, so token exchange and refresh do not depend on the tokens they
     * produce.
     */
    private val authApiService: AuthApiService by lazy {
        val client = get(HttpClient::class) as HttpClient
        val data = get(FitbitAuthData::class) as FitbitAuthData
        client.config {
            install(Auth) {
                basic {
                    // Returning true sends the Basic credentials with the first request instead of
                    // waiting for a 401 challenge.
                    sendWithoutRequest { true }
                    credentials {
                        BasicAuthCredentials(
                            username = data.clientId,
                            password = data.clientSecret
                        )
                    }
                }
            }
            defaultRequest {
                url {
                    protocol = URLProtocol.HTTPS
                    host = "api.fitbit.com"
                    path("oauth2/")
                }
                // Every OAuth request is sent as form-url-encoded by default, whatever body the
                // service builds.
                headers.append(HttpHeaders.ContentType, ContentType.Application.FormUrlEncoded.toString())
            }
        }.let(block = ::AuthApiService)
    }
    /**
     * Single provider shared by the data service and RevokeTokenInteractor. The refresh lambda
     * looks up RefreshTokenHandler only when it runs; resolving it here would build
     * RevokeTokenInteractor, which asks for this provider while it is still being initialized.
     */
    private val bearerAuthProvider: BearerAuthProvider by lazy {
        BearerAuthProvider(
            refreshTokens = { (get(RefreshTokenHandler::class) as RefreshTokenHandler).refresh() },
            loadTokens = {
                val accessToken = encryptedPrefsManager.accessToken
                val refreshToken = encryptedPrefsManager.refreshToken
                if (accessToken != null && refreshToken != null) {
                    BearerTokens(
                        accessToken = accessToken,
                        refreshToken = refreshToken
                    )
                } else null
            },
            sendWithoutRequestCallback = { true },
            realm = null
        )
    }

    // Prefs
    private val encryptedPrefsManager: EncryptedPrefsManager by lazy {
        // Single instance holding the tokens; AuthRepository, the authorization interactors and
        // the bearer provider all read the same object.
        EncryptedPrefsManager(encryptedPrefsFactory)
    }
    private val prefsManager: PrefsManager by lazy {
        // Single instance for plain settings such as access scopes, sync times and feature
        // switches, shared by every property interactor.
        PrefsManager(prefsFactory)
    }

    companion object
}
