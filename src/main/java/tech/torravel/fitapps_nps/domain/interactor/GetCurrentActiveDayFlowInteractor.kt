package tech.torravel.fitapps_nps.domain.interactor

import kotlinx.coroutines.flow.Flow
import tech.torravel.fitapps_nps.data.local.prefs.NpsPrefsManager

class GetCurrentActiveDayFlowInteractor(
    val npsPrefsManager: NpsPrefsManager
) {
    /**
     * The count of active days, emitted again each time it changes.
     */
    operator fun invoke(): Flow<Int> = npsPrefsManager.activeDays.updates
}
