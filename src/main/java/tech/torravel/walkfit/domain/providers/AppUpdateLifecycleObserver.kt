/*
 * Drives Play in-app update handling from lifecycle events. On create it registers the provider's
 * updateListener. On resume it fetches update info for AppUpdateInfoCallback. On destroy it
 * unregisters that listener and removes the provider's installListener observer.
 */
package tech.torravel.walkfit.domain.providers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import tech.torravel.walkfit.domain.model.WalkUpdateType

internal class AppUpdateLifecycleObserver(private val provider: AppUpdateProviderImpl) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> provider.appUpdateManager.registerListener(provider.updateListener)
            Lifecycle.Event.ON_RESUME -> {
                if (provider.updateType != WalkUpdateType.None) {
                    val task = provider.appUpdateManager.appUpdateInfo
                    // Type 2 makes CallbackAdapter route the result to AppUpdateInfoCallback
                    // instead of treating its data as a plain function.
                    task.addOnSuccessListener(CallbackAdapter(2, AppUpdateInfoCallback(provider)))
                }
            }
            Lifecycle.Event.ON_DESTROY -> provider.apply {
                appUpdateManager.unregisterListener(updateListener)
                source.lifecycle.removeObserver(installListener)
            }
            else -> Unit
        }
    }
}
