/*
 * Maps the stored access token flow to an authorized flag.
 */
package tech.torravel.fitapps_watch.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_watch.data.prefs.EncryptedPrefsManager

class IsAuthorizedFlowInteractor(
    private val prefsManager: EncryptedPrefsManager
) {

    /**
     * A null or blank token emits false, and any other token emits true, once for each upstream
     * emission.
     */
    operator fun invoke(): Flow<Boolean> {
        return prefsManager.accessTokenFlow
            .map { token -> !token.isNullOrBlank() }
    }
}
