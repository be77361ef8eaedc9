/*
 * Writes the e-mail into the NPS preferences; once it is non-empty, the skip-email flow emits
 * true.
 */
package tech.torravel.fitapps_nps.domain.interactor

import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_nps.data.local.prefs.NpsPrefsManager

class SaveEmailInteractor(
    private val npsPrefsManager: NpsPrefsManager
) {
    suspend operator fun invoke(email: String) = npsPrefsManager.email.set(email)
}
