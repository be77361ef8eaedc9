/*
 * Checks stored preferences to decide whether a rate-us prompt may appear today, and returns false
 * as soon as any check fails.
 */
package tech.torravel.walkfit.domain.interactor.rate_us

import tech.torravel.fitapps_core_android.data_store.get
import java.time.LocalDate
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class CanShowRateUsTodayInteractor(
    private val prefsManager: PrefsManager,
) {
    suspend operator fun invoke(): Boolean {
        if (prefsManager.appRatingWasSet.get()) {
            return false
        }
        if (prefsManager.rateUsAttempts.get() >= 3) {
            return false
        }
        val date = prefsManager.lastRateUsDate.get()
        // A null date means no attempt has been recorded, while an attempt dated today blocks the
        // prompt.
        if (date != null && LocalDate.now().isEqual(date)) {
            return false
        }
        return true
    }
}
