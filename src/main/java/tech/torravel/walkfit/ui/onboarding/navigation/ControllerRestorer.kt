/*
 * Rebuilds a controller from a stored value, which must be a TestaniaFlow. Null or any other type
 * makes the cast throw instead of returning null.
 */
package tech.torravel.walkfit.ui.onboarding.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import tech.torravel.walkfit.models.testania.TestaniaFlow

internal class ControllerRestorer(
    private val context: Context,
    private val navController: NavHostController,
    private val onFlowFinishedSafe: MutableState<(OnBoardingNavigationController) -> Unit>,
) : (Any?) -> OnBoardingNavigationControllerImpl? {

    /**
     * Uses mode 1, so a restored controller reads the same live callback state that a freshly
     * created one does.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(flow: Any?) = OnBoardingNavigationControllerImpl(
        originalFlow = flow as TestaniaFlow,
        onFlowFinished = ControllerCallbackDispatcher(1, onFlowFinishedSafe)
            as (OnBoardingNavigationController) -> Unit,
        context = context,
        navController = navController
    )
}
