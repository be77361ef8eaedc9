/*
 * Turns each RootEffect from RootViewModel into navigation through the bottom-navigation
 * fragment's NavController.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.ui.bottom_navigation.model.RootEffect

class RootEffectCollector<T>(
    private val fragment: BottomNavigationFragment,
) : FlowCollector<T> {

    /**
     * Throws CancellationException first if the collecting coroutine is cancelled. The value is
     * cast without a check, so any value that is not a RootEffect throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        coroutineContext.ensureActive()
        val effect = value as RootEffect

        val fragmentNavController = fragment.findNavController()
        when (effect) {
            RootEffect.OpenBatteryOptimizationDialog -> {
                fragmentNavController.navigateIfExists(R.id.permissions_dialog)
            }
        }
    }
}
