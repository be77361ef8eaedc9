/*
 * Given Play Core update info, restarts the update flow through the provider's AppUpdateManager
 * and result launcher when an update the app itself triggered is still in progress.
 */
package tech.torravel.walkfit.domain.providers

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

internal class AppUpdateInfoCallback(private val provider: AppUpdateProviderImpl) :
    (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            val type = provider.updateType
            // Only an IMMEDIATE update type reopens the flow; with any other type this callback
            // does nothing.
            if (type.code == AppUpdateType.IMMEDIATE) {
                val options = AppUpdateOptions.defaultOptions(type.code)
                provider.appUpdateManager.startUpdateFlowForResult(
                    info,
                    provider.activityResultLauncher, options
                )
            }
        }
    }
}
