/*
 * Reports synchronously whether an access token is stored.
 */
package tech.torravel.fitapps_watch.interactors

import tech.torravel.fitapps_watch.data.prefs.EncryptedPrefsManager

class IsAuthorizedInteractor(
    private val prefsManager: EncryptedPrefsManager
) {

    /**
     * A null or blank token counts as not authorized, the same rule the flow variant applies.
     */
    operator fun invoke(): Boolean {
        return !prefsManager.accessToken.isNullOrBlank()
    }
}
