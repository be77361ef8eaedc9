/*
 * Reads, through PrefsManager, the last page a user saw in a guide, keyed by locale and file name.
 */
package tech.torravel.walkfit.domain.interactor.guides

import javax.inject.Inject
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class GetGuideLastSeenPageInteractor @Inject constructor(
    private val prefsManager: PrefsManager,
) {

    data class Params(
        val locale: String,
        val fileName: String,
    )

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend operator fun invoke(params: Params): Int =
        prefsManager.getGuideLastSeenPage(params.locale, params.fileName)
}
