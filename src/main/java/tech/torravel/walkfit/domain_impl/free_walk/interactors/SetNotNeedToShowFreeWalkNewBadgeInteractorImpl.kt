/*
 * Hides the free-walk new badge by saving false into the value returned by
 * GetIsNeedToShowFreeWalkNewBadgeInteractor, which is FreeWalkPrefsManager's prefsStore. Showing
 * and hiding therefore share one stored flag.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.save
import tech.torravel.walkfit.domain.free_walk.interactors.GetIsNeedToShowFreeWalkNewBadgeInteractor
import tech.torravel.walkfit.domain.free_walk.interactors.SetNotNeedToShowFreeWalkNewBadgeInteractor

@Bound
internal class SetNotNeedToShowFreeWalkNewBadgeInteractorImpl @Inject constructor(
    private val getIsNeedToShowFreeWalkNewBadgeInteractor: GetIsNeedToShowFreeWalkNewBadgeInteractor,
) : SetNotNeedToShowFreeWalkNewBadgeInteractor {
    override suspend operator fun invoke() {
        getIsNeedToShowFreeWalkNewBadgeInteractor().save(false)
    }
}
