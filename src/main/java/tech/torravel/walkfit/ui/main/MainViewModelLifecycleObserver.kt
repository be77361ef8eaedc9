/*
 * Keeps the view model's notifications flag in step with the system setting while attached to a
 * lifecycle.
 */
package tech.torravel.walkfit.ui.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class MainViewModelLifecycleObserver(
    private val viewModel: MainViewModel
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        // Re-queried on every resume, so changes made outside the app show up on return.
        viewModel.notificationsEnabledFlow.value = viewModel.notificationManager.areNotificationsEnabled()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
