/*
 * Reports whether the streaks badge animation has already been shown, as read from streaks
 * preferences.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.GetStreaksBadgeAnimationShownInteractor
import tech.torravel.walkfit.domain_impl.streaks.prefs.StreaksPrefsManager

@Bound
class GetStreaksBadgeAnimationShownInteractorImpl @Inject constructor(
    private val prefsManager: StreaksPrefsManager
) : GetStreaksBadgeAnimationShownInteractor {

    /**
     * The value is passed straight through from the preferences manager, with no extra logic.
     */
    override fun invoke() = prefsManager.streaksBadgeAnimationShown()
}
