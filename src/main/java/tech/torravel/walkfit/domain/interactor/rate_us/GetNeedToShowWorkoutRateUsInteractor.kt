/*
 * Decides whether the workout rate-us prompt is due, first through the shared daily gate and then
 * by the stored step.
 */
package tech.torravel.walkfit.domain.interactor.rate_us

import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class GetNeedToShowWorkoutRateUsInteractor(
    private val prefsManager: PrefsManager,
    private val canShowRateUsToday: CanShowRateUsTodayInteractor,
) {
    suspend operator fun invoke(): Boolean {
        if (!canShowRateUsToday()) {
            return false
        }

        val steps = arrayOf(
            1,
            5,
            6,
            9,
            10,
        )
        // Unlike the startup check, rateUsState is not read here, and step 6 passes.
        return steps.contains(prefsManager.rateUsStep.get())
    }
}
