/*
 * Completes Fitbit authorization from the redirect link the app receives. The link must be
 * non-blank and start with the expected redirect prefix. Its code query parameter is then
 * extracted and sent to the repository. The repository returns an integration, which is saved
 * before the connection status is tracked. Each failed check throws one of two exception types, so
 * callers can tell a bad link from a missing code.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit

import android.net.Uri

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

import tech.torravel.walkfit.data.integrations.repository.IntegrationsRepositoryImpl
import tech.torravel.walkfit.domain.integrations.interactors.fitbit.ProcessFitbitAuthResultLinkInteractor

@Bound
internal class ProcessFitbitAuthResultLinkInteractorImpl @Inject constructor(
    private val integrationsRepository: IntegrationsRepositoryImpl,
    private val trackFitBitConnectionStatusInteractor: TrackFitBitConnectionStatusInteractorImpl
) : ProcessFitbitAuthResultLinkInteractor {

    companion object {
        /* Redirect link that Fitbit authorization returns to */
        private const val fitbitRedirectUrl = "exampleapp://redirect.example/fitbit"
    }

    // Interface Methods
    override suspend operator fun invoke(link: String) {
        if (link.isBlank()) {
            throw FitbitRedirectDataNotReceivedException(
                message = "Fitbit authorization result link is empty"
            )
        }

        // Prefix match only, so any suffix passes: the base URL followed by "?code=x" is accepted,
        // while a link with another scheme or host is rejected.
        val isValidLink = link.startsWith(fitbitRedirectUrl)
        if (!isValidLink) {
            throw FitbitRedirectDataNotReceivedException(
                message = "Fitbit authorization result link is not valid, link: '$link'"
            )
        }

        val uri = Uri.parse(link)
        // Uri.getQueryParameter gives the decoded value, or null when the parameter is absent.
        val resultCode = uri.getQueryParameter("code")

        // An empty value such as "?code=" fails here rather than being sent to the repository.
        if (resultCode.isNullOrBlank()) {
            throw ParseFitbitResultException(
                message = "Fitbit authorization link doesn't contain the result code, link: '$uri'"
            )
        }

        val integration = integrationsRepository.sendFitbitResultCode(resultCode)
        integrationsRepository.saveIntegration(integration)
        // Runs only after the exchange and save succeed, because an exception from either skips
        // it.
        trackFitBitConnectionStatusInteractor()
    }

}
