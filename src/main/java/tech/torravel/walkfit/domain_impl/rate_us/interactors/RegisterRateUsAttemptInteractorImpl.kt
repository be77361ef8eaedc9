/*
 * Records one rate-us attempt by storing today's date from CurrentLocalDateProvider in
 * onboardingValue and adding one to localeValue, which makes CanShowRateUsTodayInteractorImpl
 * refuse further prompts that day and after the third attempt.
 */
package tech.torravel.walkfit.domain_impl.rate_us.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.rate_us.interactors.RegisterRateUsAttemptInteractor
import tech.torravel.walkfit.domain_impl.rate_us.prefs.RateUsPrefsManager

@Bound
class RegisterRateUsAttemptInteractorImpl @Inject constructor(
    private val prefsManager: RateUsPrefsManager,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
) : RegisterRateUsAttemptInteractor {
    override suspend operator fun invoke() {
        prefsManager.onboardingValue.set(currentLocalDateProvider.dateFlow.value)
        // From a stored count of 2 this writes 3, the value at which prompts stop.
        prefsManager.localeValue.set(prefsManager.localeValue.get() + 1)
    }
}
