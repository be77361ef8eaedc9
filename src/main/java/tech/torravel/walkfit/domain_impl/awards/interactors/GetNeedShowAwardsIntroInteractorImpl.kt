/*
 * Passes the awards-intro flag straight through from AwardsPrefsManager as a non-null data store
 * value, so callers get the same handle the manager returns, with no caching or change here.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.walkfit.domain.awards.interactors.GetNeedShowAwardsIntroInteractor
import tech.torravel.walkfit.domain_impl.awards.prefs.AwardsPrefsManager

@Bound
internal class GetNeedShowAwardsIntroInteractorImpl @Inject constructor(
    private val prefsManager: AwardsPrefsManager,
) : GetNeedShowAwardsIntroInteractor {

    override fun invoke(): DataStoreNonNullValue<Boolean> {
        return prefsManager.getNeedShowAwardsIntro()
    }
}
