/*
 * Exposes the fragment from WorkoutTrackerFragmentProvider as a ViewModelStoreOwner and calls that
 * provider on every invocation.
 */
package tech.torravel.walkfit.ui.workout_tracker

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: WorkoutTrackerFragmentProvider,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
