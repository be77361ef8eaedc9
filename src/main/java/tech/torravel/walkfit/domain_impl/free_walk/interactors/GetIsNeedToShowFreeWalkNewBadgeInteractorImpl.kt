/*
 * Answers whether the free-walk new badge should show by returning FreeWalkPrefsManager's
 * prefsStore value itself, so callers can both read and save it.
 * SetNotNeedToShowFreeWalkNewBadgeInteractorImpl writes false through this same value.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.walkfit.domain.free_walk.interactors.GetIsNeedToShowFreeWalkNewBadgeInteractor
import tech.torravel.walkfit.domain_impl.free_walk.prefs.FreeWalkPrefsManager

@Bound
internal class GetIsNeedToShowFreeWalkNewBadgeInteractorImpl @Inject constructor(
    private val freeWalkPrefsManager: FreeWalkPrefsManager,
) : GetIsNeedToShowFreeWalkNewBadgeInteractor {

    override fun invoke(): DataStoreNonNullValue<Boolean> {
        return freeWalkPrefsManager.prefsStore
    }
}
