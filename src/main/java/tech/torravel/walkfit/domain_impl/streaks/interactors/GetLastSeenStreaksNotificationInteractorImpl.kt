/*
 * Reads the last-seen streaks notification value from streaks preferences.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.GetLastSeenStreaksNotificationInteractor
import tech.torravel.walkfit.domain_impl.streaks.prefs.StreaksPrefsManager

@Bound
class GetLastSeenStreaksNotificationInteractorImpl @Inject constructor(
    val prefsManager: StreaksPrefsManager
) : GetLastSeenStreaksNotificationInteractor {
    /**
     * The result is nullable and comes directly from the preferences manager, with no caching in
     * this class.
     */
    override fun invoke() = prefsManager.getStreakNullablePref()
}
