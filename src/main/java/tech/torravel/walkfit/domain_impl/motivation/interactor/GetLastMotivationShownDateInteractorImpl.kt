/*
 * Supplies GetLastMotivationShownDateInteractor through @Bound by returning
 * MotivationPrefsManager.lastMotivationShownDate() directly, with no logic of its own.
 */
package tech.torravel.walkfit.domain_impl.motivation.interactor

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.motivation.GetLastMotivationShownDateInteractor
import tech.torravel.walkfit.domain_impl.motivation.prefs.MotivationPrefsManager

@Bound
class GetLastMotivationShownDateInteractorImpl @Inject constructor(
    private val prefsManager: MotivationPrefsManager,
) : GetLastMotivationShownDateInteractor {

    override fun invoke() = prefsManager.lastMotivationShownDate()
}
