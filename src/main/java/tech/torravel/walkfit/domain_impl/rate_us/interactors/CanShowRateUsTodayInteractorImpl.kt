/*
 * Decides whether a rate-us prompt may appear today: false once regionValue is true, once
 * localeValue reaches MAX_ATTEMPTS, or when onboardingValue holds today's date, and true
 * otherwise.
 */
package tech.torravel.walkfit.domain_impl.rate_us.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.domain.rate_us.interactors.CanShowRateUsTodayInteractor
import tech.torravel.walkfit.domain_impl.rate_us.prefs.RateUsPrefsManager

@Bound
class CanShowRateUsTodayInteractorImpl @Inject constructor(
    private val prefsManager: RateUsPrefsManager,
) : CanShowRateUsTodayInteractor {
    override suspend fun invoke(): Boolean {
        if (prefsManager.regionValue.get()) return false
        // Counts of 0, 1 and 2 pass, so after the third registered attempt this always returns
        // false.
        if (prefsManager.localeValue.get() >= MAX_ATTEMPTS) return false
        // A null stored date means no attempt has been recorded yet, so the same-day check is
        // skipped.
        prefsManager.onboardingValue.get()?.let { lastAttempt ->
            if (LocalDate.now().isEqual(lastAttempt)) return false
        }
        return true
    }

    private companion object {
        const val MAX_ATTEMPTS = 3
    }
}
