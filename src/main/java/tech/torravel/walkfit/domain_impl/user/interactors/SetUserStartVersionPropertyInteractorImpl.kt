/*
 * Records the app version a user started on, once: the version name becomes a number sent as the
 * start_version analytics property, and the raw name is saved to permanent prefs so later calls
 * stop early.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.data_store.awaitValue
import tech.torravel.fitapps_core_android.data_store.saveValue
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.utils.BuildUtils
import tech.torravel.walkfit.domain.user.interactors.SetUserStartVersionPropertyInteractor
import tech.torravel.walkfit.domain_impl.user.prefs.UserPermanentPrefsManager

@Bound
class SetUserStartVersionPropertyInteractorImpl @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val userPermanentPrefsManager: UserPermanentPrefsManager,
    private val buildUtils: BuildUtils,
) : SetUserStartVersionPropertyInteractor {

    override suspend operator fun invoke() {
        // We already set start_version and don't need to repeat this call
        if (userPermanentPrefsManager.getPermanentPrefsValue().awaitValue() != null) {
            return
        }
        val versionName = BuildUtils.getAppVersionName(buildUtils.appContext)
        val startVersion = try {
            val split = versionName.split('.')
            // Example: 2.15.3 gives 2*1_000_000 + 15*1_000 + 3 = 2015003, and segments after the
            // third are ignored.
            split[0].toInt() * 1_000_000 +
                    split[1].toInt() * 1_000 +
                    split[2].toInt()
        } catch (e: Exception) {
            // Fewer than three segments or a non-numeric one ends here: the failure is logged and
            // nothing is tracked or saved, so a later call retries.
            GlobalExceptionLogger.log(StartVersionAnalyticsException(versionName, e))
            null
        } ?: return

        analyticsTracker.setUserProperties("start_version" to startVersion)
        userPermanentPrefsManager.getPermanentPrefsValue().saveValue(versionName)
    }
}
