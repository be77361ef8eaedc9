/*
 * Decides whether the startup rate-us prompt is due by chaining the daily gate, a stored state
 * check and a step check.
 */
package tech.torravel.walkfit.domain.interactor.rate_us

import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class GetIsNeedToShowStartupRateUsInteractor(
    private val prefsManager: PrefsManager,
    private val canShowRateUsToday: CanShowRateUsTodayInteractor,
) {
    suspend operator fun invoke(): Boolean {
        if (!canShowRateUsToday()) {
            return false
        }
        val state = prefsManager.rateUsState.get()
        if (state != 1) {
            return false
        }
        val step = prefsManager.rateUsStep.get()
        // For example, step 4 passes, while step 5 returns false here.
        return listOf(
            2,
            4,
            8,
            11
        ).contains(step)
    }
}
