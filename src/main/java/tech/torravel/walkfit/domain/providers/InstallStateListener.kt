/*
 * Maps Play Core install status changes to tracked results: FAILED is recorded as Failed,
 * DOWNLOADED as Success, and every other status is ignored.
 */
package tech.torravel.walkfit.domain.providers

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

internal class InstallStateListener(private val owner: AppUpdateProviderImpl) :
    InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.FAILED -> owner.trackUpdateResult(AppUpdateProviderImpl.Status.Failed)
            InstallStatus.DOWNLOADED -> {
                owner.trackUpdateResult(AppUpdateProviderImpl.Status.Success)
                // Runs after tracking so the Success result is recorded before the downloaded
                // update is installed.
                owner.appUpdateManager.completeUpdate()
            }
            else -> Unit
        }
    }
}
