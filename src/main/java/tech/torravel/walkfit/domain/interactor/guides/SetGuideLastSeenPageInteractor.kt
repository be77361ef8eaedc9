/*
 * Stores, through PrefsManager, the last page seen in a guide, keyed by locale and file name.
 */
package tech.torravel.walkfit.domain.interactor.guides

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class SetGuideLastSeenPageInteractor @Inject constructor(
    private val prefsManager: PrefsManager,
) {
    data class Params(
        val locale: String,
        val fileName: String,
        val page: Int,
    )

    /**
     * Suspends, and returns whatever setGuideLastSeenPage returns.
     */
    suspend operator fun invoke(params: Params) =
        prefsManager.setGuideLastSeenPage(params.locale, params.fileName, params.page)
}
