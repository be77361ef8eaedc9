/*
 * Exposes a flow of booleans that tracks whether a non-blank auth token is stored in the user
 * prefs.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import tech.torravel.walkfit.domain.user.interactors.IsUserAuthorizedFlowInteractor
import tech.torravel.walkfit.domain_impl.user.prefs.UserPrefsManager

@Bound
internal class IsUserAuthorizedFlowInteractorImpl @Inject constructor(
    private val prefsManager: UserPrefsManager,
) : IsUserAuthorizedFlowInteractor {

    override operator fun invoke(): Flow<Boolean> {
        // Null, empty and whitespace-only tokens all count as unauthorized.
        return prefsManager.authToken
            .map { authToken -> !authToken.isNullOrBlank() }
    }
}
