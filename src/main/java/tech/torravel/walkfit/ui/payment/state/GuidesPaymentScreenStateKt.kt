/*
 * Builds and remembers the guides payment screen state for the given mode, picking an onboarding
 * or an in-app implementation. In onboarding mode it takes user fields from the activity-scoped
 * sign-up view model and the current screen from the onboarding navigator. In in-app mode it looks
 * for a Testania flow that contains the guides payment screen, preferring the current flow over
 * the default one. It returns null until such a flow is available. Both paths wrap a remembered
 * mutable walk-payment state.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.combine
import tech.torravel.fitapps_compose_core.utils.navControllerHolder
import tech.torravel.fitapps_core_android.extention.getActivity
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentMode
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.TestaniaGuidesPaymentTestaniaFlowScreen
import tech.torravel.walkfit.ui.main.MainViewModel
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.navigation.LocalOnBoardingNavigationController
import tech.torravel.walkfit.ui.onboarding.navigation.OnBoardingScreenNavigator
import tech.torravel.walkfit.ui.payment.guides.GuidesPaymentViewModel
import tech.torravel.walkfit.ui.payment.state.app_payment.rememberMutableWalkPaymentScreenState
import tech.torravel.walkfit.ui.testania.TestaniaViewModel

@Composable
fun rememberGuidesPaymentScreenState(mode: GuidesPaymentMode): GuidesPaymentScreenState? {
    // This view model comes from the local view model store owner, while the view models obtained
    // below are scoped to the host activity.
    val guidesPaymentViewModel = hiltViewModel<GuidesPaymentViewModel>()

    when (mode) {
        GuidesPaymentMode.ON_BOARDING -> {
            // The cast throws ClassCastException if the provided navigation controller is not an
            // OnBoardingScreenNavigator.
            val navigator = LocalOnBoardingNavigationController.current as OnBoardingScreenNavigator
            val context = LocalContext.current
            // Remembered so the activity lookup runs once per composition; the cast requires the
            // host to be a ComponentActivity.
            val activity = remember { context.getActivity() as ComponentActivity }
            val signUpViewModel = viewModel<SignUpViewModel>(
                viewModelStoreOwner = activity,
                factory = activity.defaultViewModelProviderFactory,
            )

            val userFields = signUpViewModel.mutableUserFlow.collectAsState().value
            val isGuideAvailable = userFields.isMale
            // isSubscriptionActive is false on this path and true on the in-app path.
            val mutableWalkPaymentScreenState = rememberMutableWalkPaymentScreenState(
                abTestName = navigator.flow.flowName,
                screen = navigator.getCurrentScreenData(),
                fields = userFields,
                isSubscriptionActive = false,
            )

            // These keys produce a new OnBoardingGuidesPaymentScreenState whenever
            // isGuideAvailable, the view model, the navigator or the wrapped mutable state
            // changes; otherwise the same instance survives recomposition.
            return remember(
                isGuideAvailable,
                guidesPaymentViewModel,
                navigator,
                mutableWalkPaymentScreenState,
            ) {
                OnBoardingGuidesPaymentScreenState(
                    isGuideAvailable,
                    navigator,
                    guidesPaymentViewModel,
                    mutableWalkPaymentScreenState
                )
            }
        }

        GuidesPaymentMode.IN_APP -> {
            val testaniaContext = LocalContext.current
            val testaniaActivity = remember { testaniaContext.getActivity() as ComponentActivity }
            val testaniaViewModel = viewModel<TestaniaViewModel>(
                viewModelStoreOwner = testaniaActivity,
                factory = testaniaActivity.defaultViewModelProviderFactory,
            )
            val navController by navControllerHolder()

            val mainContext = LocalContext.current
            val mainActivity = remember { mainContext.getActivity() as ComponentActivity }
            // MainViewModel is also activity-scoped, and its userState is collected so that
            // changes to the user fields recompose and reach the mutable state.
            val userState = viewModel<MainViewModel>(
                viewModelStoreOwner = mainActivity,
                factory = mainActivity.defaultViewModelProviderFactory,
            ).userState.collectAsState()

            val flow = remember {
                fun TestaniaFlow.containsTargetScreen(): Boolean {
                    return this.data.any { it.screen is TestaniaGuidesPaymentTestaniaFlowScreen }
                }

                // Runs once, inside remember, when the combined flow is first built.
                testaniaViewModel.loadFlow()

                // Prefers the current flow; otherwise the default one, loaded first when still missing
                testaniaViewModel.flow.combine(testaniaViewModel.defaultFlow) { flow, defaultFlow ->
                    if (flow?.containsTargetScreen() == true) {
                        flow
                    } else {
                        // When no default flow is present yet, this starts loading it and suspends
                        // on the load job inside the combine lambda. It then reads the loaded
                        // value, which may still be null.
                        val resolvedDefaultFlow = defaultFlow ?: run {
                            testaniaViewModel.loadDefaultFlow()
                            testaniaViewModel.joinDefaultFlowJob()
                            testaniaViewModel.defaultFlow.value
                        }
                        // A default flow that lacks the guides payment screen gives null, so the
                        // screen stays unresolved.
                        resolvedDefaultFlow?.takeIf { it.containsTargetScreen() }
                    }
                }
            }

            // The initial value applies the same preference to the current values right away, so a
            // flow that is already loaded shows on the first frame without waiting for the
            // combined flow to emit.
            val flowState = flow.collectAsState(
                initial = testaniaViewModel.flow.value?.takeIf { it.data.any { it.screen is TestaniaGuidesPaymentTestaniaFlowScreen } }
                    ?: testaniaViewModel.defaultFlow.value?.takeIf { it.data.any { it.screen is TestaniaGuidesPaymentTestaniaFlowScreen } }
            )

            flowState.value?.let { flow ->
                val userFields = userState.value
                // Recomputed only when the flow changes. The error is reachable only for a flow
                // without the target screen, which the containsTargetScreen checks above keep out
                // of the collected flow.
                val screenData = remember(flow) {
                    flow.data.firstOrNull { it.screen is TestaniaGuidesPaymentTestaniaFlowScreen }
                        ?: error("Can't find ${TestaniaGuidesPaymentTestaniaFlowScreen::class} screen in flow")
                }
                val mutableWalkPaymentScreenState = rememberMutableWalkPaymentScreenState(
                    abTestName = flow.flowName,
                    screen = screenData,
                    fields = userFields,
                    isSubscriptionActive = true,
                )

                return remember(
                    navController,
                    guidesPaymentViewModel,
                    mutableWalkPaymentScreenState
                ) {
                    InAppGuidesPaymentScreenState(
                        navController,
                        guidesPaymentViewModel,
                        mutableWalkPaymentScreenState
                    )
                }
            }

            // Reached while no flow with the guides payment screen is available; a later
            // recomposition returns a state once one appears.
            return null
        }
    }
}
