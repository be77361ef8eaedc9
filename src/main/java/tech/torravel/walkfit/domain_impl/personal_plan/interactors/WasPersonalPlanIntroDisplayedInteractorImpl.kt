/*
 * Answers whether the personal-plan intro has been shown by passing through the flag that
 * PersonalPlanPrefsManager keeps.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.fitapps_core_android.data_store.DataStoreNonNullValue
import tech.torravel.walkfit.domain.personal_plan.interactors.WasPersonalPlanIntroDisplayedInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.prefs.PersonalPlanPrefsManager
import javax.inject.Inject

@Bound
class WasPersonalPlanIntroDisplayedInteractorImpl @Inject constructor(
    private val prefManager: PersonalPlanPrefsManager,
) : WasPersonalPlanIntroDisplayedInteractor {
    /**
     * Each call asks the prefs manager again, and this class keeps no copy of the flag.
     */
    override fun invoke(): DataStoreNonNullValue<Boolean> {
        return prefManager.personalPlanIntroDisplayed()
    }
}
