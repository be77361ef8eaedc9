/*
 * Builds the unlock payment screen state from the given params, choosing its source by unlock
 * mode. In-app mode looks for a Testania flow that contains the unlock screen, using
 * activity-scoped view models. It returns null until such a flow is available, then wraps the
 * payment state and the current user in an InAppUnlockPaymentScreenState. Onboarding mode reads
 * the user from the activity-scoped sign-up view model and formats the target weight as a title.
 * It then builds an OnboardingUnlockPaymentScreenState with the onboarding navigator and a remote
 * config provider.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.combine
import tech.torravel.fitapps_compose_core.utils.navControllerHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.extention.asActivity
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockMode
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockTestaniaFlowScreen
import tech.torravel.walkfit.ui.main.MainViewModel
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.navigation.LocalOnBoardingNavigationController
import tech.torravel.walkfit.ui.onboarding.navigation.OnBoardingScreenNavigator
import tech.torravel.walkfit.ui.payment.state.app_payment.rememberMutableWalkPaymentScreenState
import tech.torravel.walkfit.ui.testania.TestaniaViewModel
import tech.torravel.walkfit.utils.TextFormatter

@Composable
public fun rememberUnlockPaymentScreenState(
    unlockParams: UnlockParams
): UnlockPaymentScreenState? {
    return when (unlockParams.mode) {
        UnlockMode.IN_APP -> {
            val context = LocalContext.current
            // The cast fails with ClassCastException unless the context resolves to a
            // ComponentActivity; remember limits the lookup to the first composition.
            val activity = remember { context.asActivity() as ComponentActivity }

            // Scoped to the activity, so this screen shares one Testania view model instance with
            // other screens of the activity.
            val testaniaViewModel: TestaniaViewModel = viewModel(
                viewModelStoreOwner = activity,
                factory = activity.defaultViewModelProviderFactory,
            )

            // 1. Prefer the flow that contains the unlock screen, otherwise the default flow,
            // which is loaded and awaited when it is not available yet.
            val testaniaFlowState = remember {
                // Runs once, inside remember, so recomposition does not restart the flow load.
                testaniaViewModel.loadFlow()
                combine(testaniaViewModel.flow, testaniaViewModel.defaultFlow) { flow, defaultFlow ->
                    flow.takeIf { f ->
                        f?.data?.any { it.screen is UnlockTestaniaFlowScreen } == true
                    } ?: (defaultFlow ?: run {
                        // Reached only when the primary flow lacks the unlock screen and no
                        // default flow exists yet; the combine lambda suspends until the default
                        // flow load finishes, then reads its result.
                        testaniaViewModel.loadDefaultFlow()
                        testaniaViewModel.joinDefaultFlowJob()

                        // The default flow, cached or just loaded, is kept only if it contains the
                        // unlock screen, so a default flow without it yields null and triggers no
                        // further load.
                        testaniaViewModel.defaultFlow.value
                    })?.takeIf { f ->
                        f.data.any { it.screen is UnlockTestaniaFlowScreen }
                    }
                }
            }

            // 2. Initial value for collectAsState, taken from the current flows without loading.
            val testaniaFlowInitial = testaniaViewModel.flow.value?.takeIf { f ->
                f.data.any { it.screen is UnlockTestaniaFlowScreen }
            } ?: testaniaViewModel.defaultFlow.value?.takeIf { f ->
                f.data.any { it.screen is UnlockTestaniaFlowScreen }
            }

            // 3. Collect flow.
            val postOnBoardingFallbackFlow = testaniaFlowState.collectAsState(
                initial = testaniaFlowInitial,
            )

            val mainViewModel: MainViewModel = viewModel(
                viewModelStoreOwner = activity,
                factory = activity.defaultViewModelProviderFactory,
            )

            val viewModel: InAppPaymentViewModel = hiltViewModel()
            val navController by navControllerHolder()

            // 4. Make sure we keep the latest values of the flow & user
            val currentValue = postOnBoardingFallbackFlow.value
            // Read as state, so a user change recomposes this screen and reaches the payment state
            // as its fields.
            val currentUserState = mainViewModel.userState.collectAsState()

            // 5. No state is created while no flow with the unlock screen is available.
            currentValue?.let { flow ->
                val unlockTestaniaScreenData = remember(flow) {
                    // Both the collected flow and the initial value are filtered for an unlock
                    // screen, so this search finds one for any flow reaching here; it reruns only
                    // for a new flow instance.
                    flow.data.find { it.screen is UnlockTestaniaFlowScreen }
                        ?: throw IllegalStateException(
                            "Can't find ${UnlockTestaniaFlowScreen::class} screen in flow"
                        )
                }
                val currentUser = currentUserState.value
                val walkPaymentState = rememberMutableWalkPaymentScreenState(
                    abTestName = flow.flowName,
                    screen = unlockTestaniaScreenData,
                    fields = currentUser,
                    isSubscriptionActive = true,
                )
                // A new state object is created only when the view model, nav controller or
                // payment state instance changes; let returns it as the branch result.
                remember(viewModel, navController, walkPaymentState) {
                    InAppUnlockPaymentScreenState(
                        navController = navController,
                        paymentViewModel = viewModel,
                        paymentScreenState = walkPaymentState,
                    )
                }
            }
        }

        UnlockMode.ON_BOARDING -> {
            // Requires the provided onboarding controller to be an OnBoardingScreenNavigator; any
            // other implementation fails the cast.
            val onboardingNavigator =
                LocalOnBoardingNavigationController.current as OnBoardingScreenNavigator

            val context = LocalContext.current
            val activity = remember { context.asActivity() as ComponentActivity }
            val signUpViewModel: SignUpViewModel = viewModel(
                viewModelStoreOwner = activity,
                factory = activity.defaultViewModelProviderFactory,
            )
            // The sign-up view model is activity-scoped, so this user state comes from the
            // instance shared with other screens of the activity.
            val userState = signUpViewModel.mutableUserFlow.collectAsState()

            val weight = userState.value.targetWeight
            val units = userState.value.unitsOrDefault
            // Fails fast when the theme supplies another extra typography type, since the weight
            // title needs its subtitleLarge style.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // With no target weight the title is null; otherwise it is formatted in
            // unitsOrDefault.
            val szWeight = weight?.let {
                TextFormatter.formatWeight(
                    weight = it,
                    units = units,
                    weightTextStyle = extraTypography.subtitleLarge,
                )
            }
            val walkPaymentState = rememberMutableWalkPaymentScreenState(
                abTestName = onboardingNavigator.flow.flowName,
                screen = onboardingNavigator.getCurrentScreenData(),
                fields = userState.value,
                isSubscriptionActive = false,
            )
            // Resolved through a Hilt entry point on the application context; only the provider
            // obtained on first composition is kept.
            val entryPoint = EntryPoints.get(
                LocalContext.current.applicationContext,
                ToolsEntryPoint::class.java,
            )
            val remoteConfigsProvider = remember { entryPoint.getRemoteConfigProvider() }
            // Title and config provider are not keys, so a changed weight title reaches the state
            // only when the navigator, view model or payment state instance changes.
            remember(onboardingNavigator, signUpViewModel, walkPaymentState) {
                OnboardingUnlockPaymentScreenState(
                    navigator = onboardingNavigator,
                    signUpViewModel = signUpViewModel,
                    paymentScreenState = walkPaymentState,
                    title = szWeight,
                    remoteConfigsProvider = remoteConfigsProvider,
                )
            }
        }
    }
}
