/*
 * Decides whether to show the rate-us prompt at startup: CanShowRateUsTodayInteractorImpl must
 * pass first, then unitsValue must equal 1 and tokenValue must be one of 2, 4, 8 or 11.
 */
package tech.torravel.walkfit.domain_impl.rate_us.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.domain.rate_us.interactors.GetIsNeedToShowStartupRateUsInteractor
import tech.torravel.walkfit.domain_impl.rate_us.prefs.RateUsPrefsManager

@Bound
class GetIsNeedToShowStartupRateUsInteractorImpl @Inject constructor(
    private val prefsManager: RateUsPrefsManager,
    private val canShowRateUsTodayInteractor: CanShowRateUsTodayInteractorImpl,
) : GetIsNeedToShowStartupRateUsInteractor {
    override suspend fun invoke(): Boolean {
        if (!canShowRateUsTodayInteractor.invoke()) return false
        if (prefsManager.unitsValue.get() != 1) return false

        val tokenValue = prefsManager.tokenValue.get()
        // For example, a tokenValue of 3 returns false here even when the daily checks and
        // unitsValue pass.
        return tokenValue in listOf(2, 4, 8, 11)
    }
}
