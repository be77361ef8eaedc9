/*
 * Wraps one of two jobs, picked by an integer mode, as a single function object. Modes 0 and 1
 * call whatever flow-finished callback the MutableState holds. Any other mode attaches the
 * controller's back-stack listener to its NavController for the life of a DisposableEffect.
 */
package tech.torravel.walkfit.ui.onboarding.navigation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

// Modes 0 and 1 forward to the current flow-finished callback; any other mode
// registers the destination listener inside a DisposableEffect.
internal class ControllerCallbackDispatcher(
    private val mode: Int,
    private val target: Any
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any = when (this.mode) {
        // Reading value on each call means a callback stored into the state after construction
        // still replaces the earlier one.
        0 -> ((target as MutableState<*>).value as (OnBoardingNavigationController) -> Unit)(
            arg as OnBoardingNavigationController
        )

        1 -> ((target as MutableState<*>).value as (OnBoardingNavigationController) -> Unit)(
            arg as OnBoardingNavigationController
        )

        else -> {
            val scope = arg as DisposableEffectScope
            val value = (target as OnBoardingNavigationControllerImpl)
            val listener = value.backStackListener
            value.navController.addOnDestinationChangedListener(listener)
            // The returned DisposableEffectResult removes the listener when the effect leaves
            // composition or restarts.
            scope.onDispose {
                value.navController.removeOnDestinationChangedListener(value.backStackListener)
            }
        }
    }
}
