/*
 * Implements Source for an OAuth2 service using PKCE. createLoginUrl sends the user to the
 * authorize page with a challenge derived from challenge.codeVerifier, and handleRedirectUrl later
 * exchanges the returned code with that same verifier, so the exchange only succeeds if the value
 * stays unchanged between the two calls. Authorization state and granted scopes are read from
 * stored preferences rather than from the network, and hasActivityScope is also gated by a locally
 * stored flag. Steps and activity tracking go straight to interactors and their HTTP client.
 */
package tech.torravel.fitapps_watch.source.implementation

import com.soywiz.krypto.SHA256

import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.appendPathSegments

import kotlinx.datetime.LocalDate

import tech.torravel.fitapps_watch.auth_data.FitbitAuthData
import tech.torravel.fitapps_watch.authorization_challenge.AutorizationChallenge
import tech.torravel.fitapps_watch.data.model.FitnessActivity
import tech.torravel.fitapps_watch.data.model.scope.FitbitAccessScope
import tech.torravel.fitapps_watch.exceptions.auth.AccessDeniedException
import tech.torravel.fitapps_watch.exceptions.auth.AuthErrorType
import tech.torravel.fitapps_watch.exceptions.auth.AuthorizationException
import tech.torravel.fitapps_watch.interactors.AuthInteractor
import tech.torravel.fitapps_watch.interactors.GetAccessScopesInteractor
import tech.torravel.fitapps_watch.interactors.GetDailyStepsInteractor
import tech.torravel.fitapps_watch.interactors.GetStepsIntradayInteractor
import tech.torravel.fitapps_watch.interactors.IsAuthorizedFlowInteractor
import tech.torravel.fitapps_watch.interactors.IsAuthorizedInteractor
import tech.torravel.fitapps_watch.interactors.IsEnabledSendingActivityPropertyInteractor
import tech.torravel.fitapps_watch.interactors.IsEnabledUsingActivityDataPropertyInteractor
import tech.torravel.fitapps_watch.interactors.RevokeTokenInteractor
import tech.torravel.fitapps_watch.interactors.TrackActivityInteractor
import tech.torravel.fitapps_watch.source.Source
import tech.torravel.fitapps_watch.utils.extensions.formatTime

/**
 * Класс отвечает за логику авторизации и взаимодействия с fitbit
 */
class FitbitSource(
    private val authData: FitbitAuthData,
    private val challenge: AutorizationChallenge,
    private val isAuthorizedInteractor: IsAuthorizedInteractor,
    val isAuthorizedFlowInteractor: IsAuthorizedFlowInteractor,
    private val trackActivityInteractor: TrackActivityInteractor,
    val revokeTokenInteractor: RevokeTokenInteractor,
    private val authInteractor: AuthInteractor,
    private val getDailyStepsInteractor: GetDailyStepsInteractor,
    private val getAccessScopesInteractor: GetAccessScopesInteractor,
    getStepsIntradayInteractor: GetStepsIntradayInteractor,
    isEnabledSendingActivityPropertyInteractor: IsEnabledSendingActivityPropertyInteractor,
    isEnabledUsingActivityDataPropertyInteractor: IsEnabledUsingActivityDataPropertyInteractor,
) : Source {

    /**
     * Both delegates are built once, at construction, and every read or write of the two
     * properties below goes through them.
     */
    private val isEnabledSendingActivityProperty = isEnabledSendingActivityPropertyInteractor.createDelegate()
    private val isEnabledUsingActivityDataProperty = isEnabledUsingActivityDataPropertyInteractor.createDelegate()

    override var isEnabledSendingActivity: Boolean by isEnabledSendingActivityProperty
    /**
     * Acts as a switch for hasActivityScope: while it is false, stored scopes are ignored.
     */
    var isEnabledUsingActivityData by isEnabledUsingActivityDataProperty

    fun createLoginUrl(): String {
        // Scope keys are joined with single spaces, so two scopes with keys a and b give "a b";
        // the builder encodes the string in the URL.
        val scopesString = authData.scopes.joinToString(" ") { it.key }

        // code_challenge - SHA-256 от code verifier, каждый символ берётся как один байт
        val codeVerifier = challenge.codeVerifier
        // toByte keeps only the low 8 bits of each char code, which for the ASCII characters PKCE
        // verifiers use is exactly their ASCII encoding.
        val codeVerifierBytes = ByteArray(codeVerifier.length) { codeVerifier[it].code.toByte() }
        val codeChallenge = AutorizationChallenge.base64UrlEncode(SHA256.digest(codeVerifierBytes).bytes)

        return URLBuilder(
            parameters = Parameters.build {
                append("response_type", "code")
                append("client_id", authData.clientId)
                append("redirect_uri", authData.redirectUri)
                append("code_challenge", codeChallenge)
                // S256 tells the server to hash the verifier sent at token exchange and compare
                // the result with code_challenge.
                append("code_challenge_method", "S256")
                append("scope", scopesString)
            }
        ).apply {
            protocol = URLProtocol.HTTPS
            host = HOST
            appendPathSegments("oauth2", "authorize")
        }.buildString()
    }

    /**
     * Returns false for a URL whose encoded path differs from the configured redirect path, throws
     * when no code came back, and returns true once the code has been exchanged.
     */
    suspend fun handleRedirectUrl(redirectUrl: String): Boolean {
        val url = Url(redirectUrl)

        val requiredUrl = Url(authData.redirectUri)

        if (url.encodedPath != requiredUrl.encodedPath) {
            return false
        }

        val code = url.parameters["code"]
        // A null or blank code means an error redirect. Only an error parameter equal to the
        // ACCESS_DENIED key gives AccessDeniedException; any other value, or none at all, gives
        // AuthorizationException, and the message may be null.
        if (code.isNullOrBlank()) {
            val errorCode = url.parameters["error"]
            val errorMessage = url.parameters["error_description"]
            throw if (errorCode == AuthErrorType.ACCESS_DENIED.key) {
                AccessDeniedException(errorMessage)
            } else {
                AuthorizationException(errorMessage)
            }
        }

        val codeVerifier = challenge.codeVerifier
        // The redirect URI passed here comes from authInteractor's auth data, and OAuth requires
        // it to match the one sent in the authorize request.
        authInteractor.repository.authorize(code, codeVerifier, authInteractor.authData.redirectUri)
        return true
    }

    // Авторизован, если в зашифрованных настройках сохранён непустой токен
    override fun isAuthorized() = isAuthorizedInteractor()

    // Connected on this device: authorized, with step syncing switched on (setSyncEnabled)
    fun isConnected() = isAuthorized() && isEnabledSendingActivity

    /**
     * The interactor's result is returned as it is, typed only as Any.
     */
    override suspend fun getDailySteps(date: LocalDate): Int? {
        return getDailyStepsInteractor(date)
    }

    override fun hasActivityScope(): Boolean {
        if (!isEnabledUsingActivityData) {
            return false
        }

        // Скоупы хранятся строкой через пробел, неизвестные ключи пропускаются
        val accessScopes = getAccessScopesInteractor.prefsManager.accessScopes
            ?.split(' ')
            ?.mapNotNull { key -> FitbitAccessScope.values().firstOrNull { it.key == key } }
            .orEmpty()

        // A null stored string becomes an empty list, so the result is true only when one
        // space-separated token equals ACTIVITY's key.
        return accessScopes.any {
            it == FitbitAccessScope.ACTIVITY
        }
    }

    override suspend fun trackActivity(activity: FitnessActivity) {
        val startTime = activity.startDateTime
        // The path is relative, so the client's own base URL completes it; each parameter() call
        // adds a query parameter, turning the values into strings.
        trackActivityInteractor.repository.apiService.client.post("user/-/activities.json") {
            parameter("activityName", activity.name)
            parameter("manualCalories", activity.calories)
            parameter("startTime", startTime.formatTime(0b111))
            parameter("durationMillis", activity.durationMillis)
            parameter("date", startTime.date)
            parameter("distance", activity.distance)
            // The distance unit is always meters, so activity.distance is sent as a number of
            // meters.
            parameter("distanceUnit", "Meter")
        }
    }

    companion object {
        const val HOST = "www.fitbit.com"
    }
}
