/*
 * Decides whether to show the rate-us prompt after a workout: the shared daily check in
 * CanShowRateUsTodayInteractorImpl must pass, and tokenValue must be one of 1, 5, 6, 9 or 10.
 */
package tech.torravel.walkfit.domain_impl.rate_us.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.domain.rate_us.interactors.GetNeedToShowWorkoutRateUsInteractor
import tech.torravel.walkfit.domain_impl.rate_us.prefs.RateUsPrefsManager

@Bound
class GetNeedToShowWorkoutRateUsInteractorImpl @Inject constructor(
    private val prefsManager: RateUsPrefsManager,
    private val canShowRateUsTodayInteractor: CanShowRateUsTodayInteractorImpl,
) : GetNeedToShowWorkoutRateUsInteractor {
    override suspend fun invoke(): Boolean {
        // This runs first, so a blocked day returns false without reading tokenValue.
        if (!canShowRateUsTodayInteractor.invoke()) return false

        val tokenValue = prefsManager.tokenValue.get()
        return tokenValue in listOf(1, 5, 6, 9, 10)
    }
}
