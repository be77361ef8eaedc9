/*
 * Builds the upgrade plan payment screen state during composition, or returns null until a
 * Testania flow containing an UpgradePlanTestaniaFlowScreen is available. Activity-scoped
 * TestaniaViewModel and MainViewModel supply the flows and the user. A combined flow prefers the
 * main flow and falls back to the default flow, loading it on demand. The chosen flow's upgrade
 * screen, the user and the flow name feed a remembered walk payment state. That state is wrapped
 * with the nav controller and a Hilt InAppPaymentViewModel.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.combine
import tech.torravel.fitapps_compose_core.utils.navControllerHolder
import tech.torravel.fitapps_core_android.extention.asActivity
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.testania.testania_screen.payment.upgrade_plan.UpgradePlanTestaniaFlowScreen
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.ui.main.MainViewModel
import tech.torravel.walkfit.ui.payment.state.app_payment.rememberMutableWalkPaymentScreenState
import tech.torravel.walkfit.ui.testania.TestaniaViewModel

@Composable
public fun rememberUpgradePlanPaymentScreenState(): UpgradePlanPaymentScreenState? {
    // Activity-scoped view models, created with the activity's default factory
    val testaniaContext = LocalContext.current
    val testaniaActivity = remember { testaniaContext.asActivity() as ComponentActivity }
    val testaniaViewModel: TestaniaViewModel = viewModel(
        viewModelStoreOwner = testaniaActivity,
        factory = testaniaActivity.defaultViewModelProviderFactory,
    )
    val navController: NavController by navControllerHolder()
    val mainContext = LocalContext.current
    val mainActivity = remember { mainContext.asActivity() as ComponentActivity }
    val mainViewModel: MainViewModel = viewModel(
        viewModelStoreOwner = mainActivity,
        factory = mainActivity.defaultViewModelProviderFactory,
    )
    val paymentVm: InAppPaymentViewModel = hiltViewModel()
    val userState: User? by mainViewModel.userState.collectAsState()

    // Prefers the main flow; otherwise loads the extra flow and uses it
    // when it contains the upgrade plan screen
    val testaniaLoader = remember {
        // loadFlow runs once, inside remember, so recomposition does not start it again; combine
        // re-evaluates whenever either flow emits.
        testaniaViewModel.loadFlow()
        combine(testaniaViewModel.flow, testaniaViewModel.defaultFlow) { mainFlow, extraFlow ->
            mainFlow?.takeIf { flow -> flow.data.firstOrNull { it.screen is UpgradePlanTestaniaFlowScreen } != null }
                ?: run {
                    // Only when the default flow is still null: start loading it, suspend inside
                    // the combine lambda until that job completes, then read its value.
                    val flow = extraFlow ?: run {
                        testaniaViewModel.loadDefaultFlow()
                        testaniaViewModel.joinDefaultFlowJob()
                        testaniaViewModel.defaultFlow.value
                    }
                    flow?.takeIf { candidate ->
                        candidate.data.firstOrNull { it.screen is UpgradePlanTestaniaFlowScreen } != null
                    }
                }
        }
    }

    // Seed value for collectAsState, using the same selection rule synchronously so an already
    // loaded flow shows on first composition without waiting for combine.
    val initialFlow = testaniaViewModel.flow.value
        ?.takeIf { flow -> flow.data.firstOrNull { it.screen is UpgradePlanTestaniaFlowScreen } != null }
        ?: testaniaViewModel.defaultFlow.value
            ?.takeIf { flow -> flow.data.firstOrNull { it.screen is UpgradePlanTestaniaFlowScreen } != null }

    val loadedFlowModel: TestaniaFlow? by testaniaLoader.collectAsState(initialFlow)

    // While no flow has the upgrade screen this returns null, and no payment state is created or
    // remembered.
    return loadedFlowModel?.let { flowModel ->
        val userState = userState
        // Cached per flow; the error branch cannot be reached from the flows chosen above, since
        // both paths keep only flows containing the screen.
        val screen = remember(flowModel) {
            flowModel.data.firstOrNull { it.screen is UpgradePlanTestaniaFlowScreen }
                ?: error("Can't find ${UpgradePlanTestaniaFlowScreen::class} screen in flow")
        }

        // userState may still be null here; isSubscriptionActive is always passed as true.
        val onboardingScreenState = rememberMutableWalkPaymentScreenState(
            abTestName = flowModel.flowName,
            screen = screen,
            fields = userState,
            isSubscriptionActive = true,
        )

        // A new Impl is built only when the nav controller, payment view model or walk state
        // instance changes.
        remember(navController, paymentVm, onboardingScreenState) {
            UpgradePlanPaymentScreenStateImpl(
                navController,
                paymentVm,
                onboardingScreenState,
            )
        }
    }
}
