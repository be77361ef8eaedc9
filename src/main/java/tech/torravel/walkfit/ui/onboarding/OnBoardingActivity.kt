/*
 * Runs an onboarding flow, read from the intent, as Compose screens inside one activity.
 * ScreenContent reads the flow and the optional user, then builds the shared view model, the
 * bottom sheet navigator and the navigation controller. It hands the controller, the analytics
 * tracker and the sheet state to the screens through composition locals. OnBoardingNavHost
 * registers every destination on the controller's navController, starting at the flow's first
 * screen. TopBar shows a sectioned progress bar counted over the toolbar screens, and
 * ProgressOverlay covers everything while the view model reports loading.
 */
package tech.torravel.walkfit.ui.onboarding

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.core.content.IntentCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.ui.SectionLinearProgressIndicator
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.di.entry_points.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.testania.testania_screen.navigation.OnBoardingNavigationScreen
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.ui.onboarding.navigation.LocalModalBottomSheetState
import tech.torravel.walkfit.ui.onboarding.navigation.LocalOnBoardingNavigationController
import tech.torravel.walkfit.ui.onboarding.navigation.LocalTestaniaFlowAnalyticsTracker
import tech.torravel.walkfit.ui.onboarding.navigation.OnBoardingNavigationController
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.GuidesPaymentDestinationsProvider
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.InnerOnBoardingDestinationsProvider
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.OnBoardingDestinationsProvider
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.UnlockPaymentDestinationsProvider
import tech.torravel.walkfit.ui.onboarding.navigation.rememberOnBoardingNavigationController
import tech.torravel.walkfit.utils.compose.rememberTestaniaFlowAnalyticsTracker

/**
 * Runs the onboarding flow that the caller passes in the intent.
 */
@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    /**
     * The flow's screens under a progress top bar. The screens share one SignUpViewModel, made here
     * for the flow and the stored user of the intent; at the end of the flow it signs the user up
     * (nothing is sent when an account exists already) and the main screen opens.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ScreenContent() {
        // remember parses the extra once per composition. The flow is required, so an intent that
        // lacks it fails with an error at the first composition.
        val flow = remember {
            IntentCompat.getParcelableExtra(intent, KEY_FLOW, TestaniaFlow::class.java)
                ?: error("Can't retrieve testania flow from activity arguments")
        }
        // The user extra is optional, and a null user is passed to the factory unchanged.
        val user = remember { IntentCompat.getParcelableExtra(intent, KEY_USER, MutableUser::class.java) }
        // Made first under the default key, so the screens' viewModel<SignUpViewModel>(activity) get
        // this instance.
        val model: SignUpViewModel = viewModel(
            factory = StateHandleAssistedViewModelFactory(
                EntryPoints.get(applicationContext, ViewModelFactoryEntryPoint::class.java),
                user,
                flow,
            ),
        )
        // The flow's name is used as the A/B test name, so analytics events from these screens are
        // grouped by flow.
        val analyticsTracker = rememberTestaniaFlowAnalyticsTracker(abTestName = flow.flowName)

        // The sheet starts hidden and has no half-expanded state, so sheet destinations open
        // either fully or not at all.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        // Keyed on sheetState, so the navigator is only rebuilt when the state object changes. The
        // controller and ModalBottomSheetLayout must both get this same instance.
        val bottomSheetNavigator = remember(sheetState) { BottomSheetNavigator(sheetState) }

        // Set once the last screen is passed; saved, so a recreated activity still opens the main
        // screen when the account is there.
        var flowFinished by rememberSaveable { mutableStateOf(false) }
        // The flow is marked finished before sign-up starts, so the effect below can begin waiting
        // while sign-up is still running. signUp gets an empty callback, and its outcome is read
        // later through needToShowWelcome.
        val controller = rememberOnBoardingNavigationController(
            flow = flow,
            bottomSheetNavigator = bottomSheetNavigator,
            onFlowFinish = {
                flowFinished = true
                model.signUp {}
            },
        )
        // The effect exists only after the flow ends and is keyed on the controller, so it runs
        // once rather than on every recomposition.
        if (flowFinished) {
            LaunchedEffect(controller) {
                // This suspends until needToShowWelcome emits a non-null value and then hands it
                // to restartApp. While only null is emitted, the current screen stays on.
                controller.restartApp(model.needToShowWelcome.filterNotNull().first())
            }
        }

        // Each change of the loading flag recomposes the screen and shows or removes the overlay.
        val isLoading by model.isLoading.collectAsState()
        val screens = controller.flow.data
        // currentScreen is null when the index is outside the list or the screen is not an
        // OnBoardingNavigationScreen. In both cases the top bar is hidden.
        val currentScreen = screens.getOrNull(controller.currentIndex)?.screen as? OnBoardingNavigationScreen
        // Only screens marked withToolbar count as progress steps. For example, a six-screen flow
        // with the toolbar on screens 1, 3 and 4 gives three steps.
        val toolbarScreens = screens.filter { (it.screen as? OnBoardingNavigationScreen)?.withToolbar == true }

        WhiteThemeSurface(modifier = Modifier.fillMaxSize()) {
            CompositionLocalProvider(
                LocalOnBoardingNavigationController provides controller,
                LocalTestaniaFlowAnalyticsTracker provides analyticsTracker,
                LocalModalBottomSheetState provides sheetState,
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // The step count is kept at 1 or more because TopBar clamps into 0 until
                        // stepCount minus 1. currentStep is the current screen's position among
                        // the toolbar screens. With toolbar screens at 1, 3 and 4 and current
                        // index 3, currentStep is 1. A screen without a toolbar gives -1, and
                        // TopBar clamps that to 0.
                        TopBar(
                            visible = currentScreen?.withToolbar == true,
                            stepCount = toolbarScreens.size.coerceAtLeast(1),
                            currentStep = screens.getOrNull(controller.currentIndex)?.let { toolbarScreens.indexOf(it) } ?: 0,
                            modifier = Modifier.statusBarsPadding(),
                        )
                        // weight(1f) gives the sheet layout whatever height the animated top bar
                        // leaves free.
                        ModalBottomSheetLayout(
                            bottomSheetNavigator = bottomSheetNavigator,
                            modifier = Modifier.weight(1f),
                        ) {
                            // The sheet layout wraps the NavHost, so the sheet destinations
                            // registered there open over the flow screens.
                            OnBoardingNavHost(controller, Modifier.fillMaxSize())
                        }
                    }
                    // The overlay comes after the Column inside the Box, so it is drawn on top of
                    // both the bar and the screens.
                    if (isLoading) {
                        ProgressOverlay(Modifier.fillMaxSize())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These keys are shared by newIntent, which writes the extras, and ScreenContent, which
         * reads them.
         */
        private const val KEY_FLOW = "flow"
        private const val KEY_USER = "user"

        /** Opens the flow; [user] is the onboarding user stored before, null for a new one. */
        fun newIntent(context: Context, flow: TestaniaFlow, user: MutableUser?): Intent =
            Intent(context, OnBoardingActivity::class.java)
                .putExtra(KEY_FLOW, flow)
                .putExtra(KEY_USER, user)
    }
}

@Composable
internal fun OnBoardingNavHost(
    controller: OnBoardingNavigationController,
    modifier: Modifier = Modifier,
) {
    // The start destination is remembered without keys, so it is fixed at the first composition.
    // The flow's data must not be empty, or first() throws.
    val startDestination = remember {
        controller.flow.data.first().screen.id
    }
    NavHost(
        controller.navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        // One destination per flow screen, then the inner screens and the payment screens.
        with(OnBoardingDestinationsProvider) { addDestinations() }
        // All four providers add to the same graph, so the flow screens, inner screens and payment
        // screens can navigate to one another by route.
        with(InnerOnBoardingDestinationsProvider) { addDestinations() }
        with(UnlockPaymentDestinationsProvider) { addDestinations() }
        with(GuidesPaymentDestinationsProvider) { addDestinations() }
    }
}

@Composable
fun ProgressOverlay(modifier: Modifier = Modifier) {
    // The primary color here comes from GreyTheme, not the surrounding theme. At 70% alpha, the
    // screen underneath stays visible.
    GreyTheme {
        Surface(
            modifier = modifier,
            color = MaterialTheme.colors.primary.copy(alpha = 0.7f),
        ) {
            // The system-bar padding centres the spinner between the bars, while the translucent
            // surface still fills the whole screen.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
fun TopBar(
    visible: Boolean,
    stepCount: Int,
    currentStep: Int,
    modifier: Modifier = Modifier,
) {
    // Both enter and exit animate the height, so content placed below the bar moves smoothly
    // instead of jumping.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        WalkTopAppBar(
            navigationIcon = {
                BackButton()
            },
            backgroundColor = MaterialTheme.colors.primary,
        ) {
            // currentStep is clamped to 0 until stepCount minus 1, so -1 becomes 0 and 7 with five
            // steps becomes 4. stepCount must be at least 1, because coerceIn rejects an empty
            // range.
            val currentIndex = remember(currentStep, stepCount) {
                currentStep.coerceIn(0, maximumValue = stepCount - 1)
            }
            // The theme must provide the app's own extra colors
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // One section is drawn per step with 1dp gaps and 56dp of space at the end. The
            // section at currentIndex is the highlighted step.
            SectionLinearProgressIndicator(
                currentIndex = currentIndex,
                sectionCount = stepCount,
                modifier = Modifier
                    .padding(end = 56.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colors.secondary,
                cornerSize = 4.dp,
                gapSize = 1.dp,
            )
        }
    }
}
