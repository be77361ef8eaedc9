/*
 * Moves Fitbit tokens left in an old SharedPreferences file into a server-side integration, then
 * removes that file. Both tokens are read, and blank values count as missing. If either is absent
 * the file is simply deleted. Otherwise the pair is exchanged through the repository, the returned
 * integration is saved, the connection status is tracked, and only then is the file deleted.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

import tech.torravel.walkfit.data.integrations.repository.IntegrationsRepositoryImpl
import tech.torravel.walkfit.domain.integrations.interactors.fitbit.MigrateFitbitAuthorizationInteractor

@Bound
class MigrateFitbitAuthorizationInteractorImpl @Inject internal constructor(
    private val repository: IntegrationsRepositoryImpl,
    private val trackFitBitConnectionStatusInteractor: TrackFitBitConnectionStatusInteractorImpl,
    @ApplicationContext private val context: Context,
) : MigrateFitbitAuthorizationInteractor {

    companion object {
        /* Legacy SharedPreferences holding accessToken & refreshToken */
        private const val prefsName = "prefs_watch_fit_bit"

        /* accessToken & refreshToken keys in SharedPreferences */
        private const val accessTokenKey = "access_token"
        private const val refreshTokenKey = "refresh_token"
    }

    // Interface Methods
    override suspend operator fun invoke() {
        // takeIf turns whitespace-only values into null, so they count as absent.
        val accessToken = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .getString(accessTokenKey, null)
            ?.takeIf(String::isNotBlank)

        val refreshToken = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .getString(refreshTokenKey, null)
            ?.takeIf(String::isNotBlank)

        // One token alone cannot be migrated; for example, access token "abc" with refresh token
        // "" deletes both.
        if (accessToken == null || refreshToken == null) {
            // Nothing to recover
            context.deleteSharedPreferences(prefsName)
        } else {
            // Exchange tokens for an integration
            val integration = repository.sendFitbitAccessTokens(accessToken, refreshToken)
            repository.saveIntegration(integration)
            trackFitBitConnectionStatusInteractor()

            // Deletion comes last, so an exception from the exchange, save or tracking leaves the
            // tokens in place.
            context.deleteSharedPreferences(prefsName)
        }

    }

}
