/*
 * Exposes localeValue.updates as a Flow<Int>, and CanShowRateUsTodayInteractorImpl compares the
 * same pref against its limit of three, so a collector sees the count that gates every prompt.
 */
package tech.torravel.walkfit.domain_impl.rate_us.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.rate_us.interactors.GetAmountRateUsAttemptsInteractor
import tech.torravel.walkfit.domain_impl.rate_us.prefs.RateUsPrefsManager

@Bound
class GetAmountRateUsAttemptsInteractorImpl @Inject constructor(
    private val prefsManager: RateUsPrefsManager,
) : GetAmountRateUsAttemptsInteractor {
    /** The number of rate-us attempts registered so far (RegisterRateUsAttemptInteractorImpl counts them). */
    override operator fun invoke(): Flow<Int> = prefsManager.localeValue.updates
}
