/*
 * Advances the NPS active-day counter and bumps the period counter when a milestone count is
 * reached or a PERIOD event occurs. npsShown is cleared on every increment, so
 * NeedToShowNpsInteractor can return true again.
 */
package tech.torravel.fitapps_nps.domain.interactor

import java.time.LocalDate
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_nps.data.local.prefs.NpsPrefsManager
import tech.torravel.fitapps_nps.domain.model.enum_.NpsActiveDayIncreaseType

class IncreaseActiveDayInteractor(
    private val prefsManager: NpsPrefsManager
) {
    suspend operator fun invoke(
        type: NpsActiveDayIncreaseType
    ) {
        val last = prefsManager.lastActiveDay.get()
        // skip the increase when the last active day is today or later, unless the type forces it
        val isDaySkipped = type != NpsActiveDayIncreaseType.LAST_ACTIVE_DAY &&
                type != NpsActiveDayIncreaseType.PERIOD &&
                last != null &&
                last >= LocalDate.now()
        if (!isDaySkipped) {
            var activeDays = prefsManager.activeDays.get()
            activeDays++
            prefsManager.activeDays.set(activeDays)
            prefsManager.npsShown.set(false)
            // Example: activeDays going from 6 to 7 hits a milestone and adds one to periodStore;
            // going from 7 to 8 does not.
            val needDisplay = type == NpsActiveDayIncreaseType.PERIOD
                    || prefsManager.activeDays.get() in listOf(3, 7, 14, 30)
            if (needDisplay) {
                prefsManager.periodStore.set(prefsManager.periodStore.get() + 1)
            }
        }
        // Runs even when the increase is skipped, so a second call on the same day is skipped too.
        prefsManager.lastActiveDay.set(LocalDate.now())
    }
}
