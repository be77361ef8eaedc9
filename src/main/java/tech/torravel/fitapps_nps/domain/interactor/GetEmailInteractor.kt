/*
 * Returns the stored e-mail when it is non-empty, otherwise falls back to the given config e-mail,
 * which may itself be null.
 */
package tech.torravel.fitapps_nps.domain.interactor

import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_nps.data.local.prefs.NpsPrefsManager

class GetEmailInteractor(
    private val npsPrefsManager: NpsPrefsManager
) {
    suspend operator fun invoke(configEmail: String?): String? =
        npsPrefsManager.email.get()
            .takeIf { it.isNotEmpty() } ?: configEmail
}
