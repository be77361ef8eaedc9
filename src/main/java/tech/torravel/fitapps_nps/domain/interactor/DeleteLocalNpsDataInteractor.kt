package tech.torravel.fitapps_nps.domain.interactor

import androidx.datastore.preferences.core.edit
import tech.torravel.fitapps_nps.data.local.prefs.NpsPrefsManager

class DeleteLocalNpsDataInteractor(
    val npsPrefsManager: NpsPrefsManager
) {
    /**
     * Forgets the stored e-mail, active days and survey periods, as on sign-out.
     */
    suspend operator fun invoke() {
        npsPrefsManager.dataStore.edit { it.clear() }
    }
}
