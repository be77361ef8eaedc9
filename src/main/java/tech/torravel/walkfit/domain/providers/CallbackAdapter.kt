package tech.torravel.walkfit.domain.providers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.ActivityResult as InstallActivityResult

// type selects which wrapped callback handles onSuccess; onActivityResult expects an AppUpdateProviderImpl
internal class CallbackAdapter(val type:Int, val data: Any) : ActivityResultCallback<ActivityResult>, OnSuccessListener<Any> {
    /**
     * Type 1 casts data to a function of the result. Any other type expects AppUpdateInfoCallback
     * and an AppUpdateInfo result, and a mismatch throws ClassCastException.
     */
    override fun onSuccess(it: Any) {
        when(type) {
            1 -> @Suppress("UNCHECKED_CAST") (data as (Any) -> Unit).invoke(it)
            else -> (data as AppUpdateInfoCallback).invoke(it as AppUpdateInfo)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val provider = data as AppUpdateProviderImpl
        when (result.resultCode) {
            // A cancel only ends the flow for immediate updates. A cancelled flexible update is
            // only ignored.
            Activity.RESULT_CANCELED -> if (provider.updateType.code == AppUpdateType.IMMEDIATE) {
                provider.trackUpdateResult(AppUpdateProviderImpl.Status.Cancel)
                provider.activity.finish()
            }
            // A failed in-app update is requested again with the same update type.
            InstallActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                provider.requestUpdate(provider.updateType)
            }
        }
    }
}
