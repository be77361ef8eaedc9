/*
 * Builds a fresh controller for the given flow as a no-argument factory. A mode-0 dispatcher over
 * the callback state serves as onFlowFinished, so finishing uses the latest callback.
 */
package tech.torravel.walkfit.ui.onboarding.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import tech.torravel.walkfit.models.testania.TestaniaFlow

internal class ControllerCreator(
    private val context: Context,
    private val navController: NavHostController,
    private val flow: TestaniaFlow,
    private val onFlowFinishedSafe: MutableState<(OnBoardingNavigationController) -> Unit>,
) : () -> OnBoardingNavigationControllerImpl {
    /**
     * The cast is unchecked because the dispatcher is typed (Any?) -> Any. Only the erased
     * Function1 call is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = OnBoardingNavigationControllerImpl(
        originalFlow = flow,
        onFlowFinished = ControllerCallbackDispatcher(0, onFlowFinishedSafe)
            as (OnBoardingNavigationController) -> Unit,
        context = context,
        navController = navController
    )
}
