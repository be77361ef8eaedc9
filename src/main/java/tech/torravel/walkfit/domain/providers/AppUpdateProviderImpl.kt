/*
 * Drives Play Core in-app updates for a single activity. requestUpdate stores the requested type
 * and attaches a resume observer. If the store reports an available update of an allowed type, it
 * starts the update flow through a launcher that was registered when this object was built. The
 * launcher maps the returned result code to a Status and records it as an analytics event. For
 * flexible updates, a download listener and the resume check can each call completeUpdate to
 * install an update that has finished downloading.
 */
package tech.torravel.walkfit.domain.providers

import android.app.Activity
import android.content.Context

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped

import it.czerwinski.android.hilt.annotations.Bound

import javax.inject.Inject

import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.model.WalkUpdateType

@Bound
@ActivityScoped
class AppUpdateProviderImpl @Inject constructor(
    @ActivityContext context: Context,
    val appUpdateManager: AppUpdateManager,
    private val analyticsTracker: AppAnalyticsTracker
) : AppUpdateProvider {

    /**
     * The cast throws if the injected activity context is not a ComponentActivity, and
     * registerForActivityResult needs one.
     */
    val activity: ComponentActivity = context as ComponentActivity

    /**
     * Stays None until requestUpdate runs. The resume observer reads it to decide whether to check
     * for a pending flexible install.
     */
    var updateType: WalkUpdateType = WalkUpdateType.None

    /**
     * Registered only for flexible updates. Once the download reaches DOWNLOADED, it calls
     * completeUpdate, which installs the update and restarts the app.
     */
    val updateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate()
        }
    }

    val installListener = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            if (updateType is WalkUpdateType.Flexible) {
                // When the app returns to the foreground, an update that is reported as in
                // progress gets completed here.
                appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        appUpdateManager.completeUpdate()
                    }
                }.addOnFailureListener { }
            }
        }
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so the launcher is
     * created while this object is constructed rather than inside requestUpdate.
     */
    val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> = activity.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        trackUpdateResult(
            status = when (result.resultCode) {
                // For example, accepting the update dialog gives RESULT_OK and tracks success.
                // Dismissing it gives RESULT_CANCELED and tracks cancel. Any other code is tracked
                // as error.
                Activity.RESULT_OK -> Status.Success
                Activity.RESULT_CANCELED -> Status.Cancel
                else -> Status.Failed
            }
        )
    }

    override fun requestUpdate(updateType: WalkUpdateType) {
        this.updateType = updateType
        // The type is stored before this check, so a None request also stops later resumes from
        // trying to complete a flexible update.
        if (updateType == WalkUpdateType.None) {
            return
        }
        activity.lifecycle.addObserver(installListener)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(updateType.androidType)) {
                    if (updateType is WalkUpdateType.Flexible) {
                        // Registering before the flow starts ensures the DOWNLOADED state reaches
                        // updateListener.
                        appUpdateManager.registerListener(updateListener)
                    }
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        activityResultLauncher,
                        AppUpdateOptions
                            .newBuilder(updateType.androidType)
                            .setAllowAssetPackDeletion(true)
                            .build()
                    )
                }
            }
            .addOnFailureListener { }
    }

    /**
     * Sends force_update__result with status set to the enum key, so Failed is reported as
     * "error".
     */
    fun trackUpdateResult(status: Status) {
        analyticsTracker.trackEventWithParams(
            event = "force_update__result",
            "status" to status.key
        )
    }

    enum class Status(val key: String) {
        Success("success"),
        Failed("error"),
        Cancel("cancel")
    }
}
