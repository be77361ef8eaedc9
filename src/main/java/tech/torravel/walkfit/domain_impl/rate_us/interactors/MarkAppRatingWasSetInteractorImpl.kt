/*
 * Records that the user has rated the app by writing true to regionValue, a flag this class only
 * ever sets and never clears.
 */
package tech.torravel.walkfit.domain_impl.rate_us.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.domain.rate_us.interactors.MarkAppRatingWasSetInteractor
import tech.torravel.walkfit.domain_impl.rate_us.prefs.RateUsPrefsManager

@Bound
class MarkAppRatingWasSetInteractorImpl @Inject constructor(
    private val prefsManager: RateUsPrefsManager,
) : MarkAppRatingWasSetInteractor {
    /** Once set, CanShowRateUsTodayInteractorImpl shows no more rate-us prompts. */
    override suspend operator fun invoke() {
        // Repeated calls store the same true value, so they leave the outcome unchanged.
        prefsManager.regionValue.set(true)
    }
}
