/*
 * Exposes the stored flag for whether the insights intro should be shown. It delegates straight to
 * the insights preferences manager.
 */
package tech.torravel.walkfit.domain_impl.history.insights.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.walkfit.domain.history.insights.interactors.GetNeedShowInsightsIntroInteractor
import tech.torravel.walkfit.domain_impl.history.insights.prefs.InsightsPrefsManager

@Bound
class GetNeedShowInsightsIntroInteractorImpl @Inject constructor(
    private val insightsPrefsManager: InsightsPrefsManager,
) : GetNeedShowInsightsIntroInteractor {

    /**
     * Returns the preference holder itself, not a value read from it, so callers do their own
     * reading.
     */
    override operator fun invoke(): DataStoreNonNullValue<Boolean> {
        return insightsPrefsManager.getNeedShowInsightsIntro()
    }

}
