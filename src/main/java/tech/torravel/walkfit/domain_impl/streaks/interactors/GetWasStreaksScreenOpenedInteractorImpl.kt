/*
 * Answers whether the streaks screen was opened by delegating to StreaksPrefsManager.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.GetWasStreaksScreenOpenedInteractor
import tech.torravel.walkfit.domain_impl.streaks.prefs.StreaksPrefsManager

@Bound
class GetWasStreaksScreenOpenedInteractorImpl @Inject constructor(
    val preferences: StreaksPrefsManager
) : GetWasStreaksScreenOpenedInteractor {

    /**
     * Returns the prefs manager's result unchanged; this class keeps no state of its own.
     */
    override fun invoke() = preferences.wasStreaksScreenOpened()
}
