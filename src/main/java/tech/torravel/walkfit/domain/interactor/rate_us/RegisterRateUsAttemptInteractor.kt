/*
 * Records a rate-us attempt by stamping today's date and incrementing the stored attempt count.
 */
package tech.torravel.walkfit.domain.interactor.rate_us

import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.fitapps_core_android.data_store.get
import java.time.LocalDate
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class RegisterRateUsAttemptInteractor(
    private val prefsManager: PrefsManager,
) {
    suspend operator fun invoke() {
        prefsManager.lastRateUsDate.set(LocalDate.now())
        // After the third call, CanShowRateUsTodayInteractor returns false.
        prefsManager.rateUsAttempts.set(prefsManager.rateUsAttempts.get() + 1)
    }
}
