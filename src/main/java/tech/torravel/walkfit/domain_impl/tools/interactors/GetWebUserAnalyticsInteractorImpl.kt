/*
 * Returns the web user analytics, reading the locally stored copy before asking the repository.
 * Only a null stored value triggers a load. The loaded result is written back to storage so that
 * later calls can reuse it. Any failure is logged and turned into a null result.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

import it.czerwinski.android.hilt.annotations.Bound

import javax.inject.Inject

import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.core.utils.ErrorLogger
import tech.torravel.walkfit.data.tools.repository.ToolsRepositoryImpl
import tech.torravel.walkfit.domain.tools.interactors.GetWebUserAnalyticsInteractor
import tech.torravel.walkfit.domain_impl.tools.prefs.ToolsPrefsManager
import tech.torravel.walkfit.models.other.WebUserAnalytics
import tech.torravel.walkfit.utils.AppErrorLogger

@Bound
class GetWebUserAnalyticsInteractorImpl @Inject constructor(
    private val repository: ToolsRepositoryImpl,
    private val prefsManager: ToolsPrefsManager,
    private val errorLogger: AppErrorLogger,
) : GetWebUserAnalyticsInteractor {

    // Cached value first; otherwise load it and cache the result
    override suspend operator fun invoke(): WebUserAnalytics? = try {
        // A load that returns null is still stored, and because null counts as missing, the next
        // call loads again.
        prefsManager.webUserAnalyticsValue.get()
            ?: repository.loadWebUserAnalytics().also { analytics ->
                prefsManager.webUserAnalyticsValue.set(analytics)
            }
    } catch (e: Exception) {
        // Exceptions from reading, loading or storing all land here and are reported only to the
        // Firebase target.
        errorLogger.log(
            FailedToFetchWebUserAnalyticsException(e),
            setOf(ErrorLogger.Target.Firebase)
        )
        // Callers get null both on failure and when no analytics exist, so they cannot tell the
        // two cases apart.
        null
    }
}
