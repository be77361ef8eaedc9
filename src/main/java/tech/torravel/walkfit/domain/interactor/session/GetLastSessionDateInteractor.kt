/*
 * Returns PrefsManager's timeValue, the date RegisterNewSessionInteractor writes on each day's
 * first session.
 */
package tech.torravel.walkfit.domain.interactor.session

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class GetLastSessionDateInteractor @Inject constructor(
    private val prefsManager: PrefsManager,
) {
    operator fun invoke() = prefsManager.timeValue
}
