/*
 * Reports whether the personal plan button animation has been shown. Each call reads the flag
 * straight from PersonalPlanPrefsManager, with no caching or other logic.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.personal_plan.interactors.IsPersonalPlanButtonAnimationShownInteractor
import tech.torravel.walkfit.domain_impl.personal_plan.prefs.PersonalPlanPrefsManager

@Bound
class IsPersonalPlanButtonAnimationShownInteractorImpl @Inject constructor(
    private val prefManager: PersonalPlanPrefsManager,
) : IsPersonalPlanButtonAnimationShownInteractor {

    override fun invoke() = prefManager.personalPlanButtonAnimationShown()
}
