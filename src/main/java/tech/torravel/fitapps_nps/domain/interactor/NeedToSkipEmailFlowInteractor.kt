package tech.torravel.fitapps_nps.domain.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_nps.data.local.prefs.NpsPrefsManager

class NeedToSkipEmailFlowInteractor(
    private val npsPrefsManager: NpsPrefsManager
) {
    /**
     * The e-mail step is skipped when the config says so or an e-mail is already known.
     */
    operator fun invoke(userEmail: String?, skipByConfig: Boolean): Flow<Boolean> =
        npsPrefsManager.email.updates.map { stored ->
            skipByConfig || stored.isNotEmpty() || !userEmail.isNullOrEmpty()
        }
}
