/*
 * Runs the Compose onboarding flow. It reads a TestaniaFlow from the launching intent, builds a
 * saveable navigation controller around a nav controller that knows about the bottom sheet, and
 * renders the navigation host inside a modal bottom sheet layout. The controller's nav controller,
 * the tracking object and the sheet state reach descendants as composition locals. A
 * SignUpViewModel decides how the flow ends, and its sign-up completions are tracked with user
 * properties and a "user_sign_up" event. Whether an OnBoardingFinishEvent has been recorded
 * controls profile-event collection, the progress overlay and dropping the controller state.
 */
package tech.torravel.walkfit.ui.onboarding_new

import ad.m_2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.ExperimentalLifecycleComposeApi
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import tech.torravel.walkfit.ui.start.BaseComposeActivity

import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout

import g0.p0_2

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.a_2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import navigation.CreateOnBoardingNavigationController
import navigation.DefaultOnBoardingNavigationController
import navigation.DisposeOnBoardingNavigationController
import navigation.LocalBottomSheetState
import navigation.LocalOnBoardingAnalytics
import navigation.LocalOnBoardingNavController
import tech.torravel.walkfit.ui.onboarding.navigation.OnBoardingNavigationController
import navigation.OnBoardingNavigationHost
import navigation.RestoreOnBoardingNavigationController
import navigation.SaveOnBoardingNavigationController

import steps.OnBoardingFinishEvent

import tech.torravel.walkfit.ui.onboarding.SignUpViewModel

import tech.torravel.walkfit.models.testania.TestaniaFlow

import theme.AppTheme

import utils.runWithContext

class OnBoardingActivityNew : BaseComposeActivity() {

    @OptIn(
        ExperimentalMaterialApi::class,
        ExperimentalLifecycleComposeApi::class,
        ExperimentalMaterialNavigationApi::class
    )
    @Composable
    override fun ScreenContent() {
        // The flow is passed by the caller in the intent extras
        val flow = remember {
            // A missing "flow" extra throws during the first composition, so the activity cannot
            // show any content without it.
            intent.extras?.getParcelable<TestaniaFlow>("flow")
                ?: error("Can't retrieve testania flow activity arguments")
        }
        // viewModel() scopes the model to this activity, so signedUpUser and the flows collected
        // below outlive recompositions.
        val model: SignUpViewModel = viewModel()

        val trackingLvl = p0_2.j(currentComposer, flow.id)
        val skipContextCallback = m_2.g(currentComposer)
        val context = LocalContext.current

        // ContextCallbackAction runs with the current context only when m_2.g returns false.
        if (!skipContextCallback) {
            a_2.f(Unit) {
                runWithContext(context, action = ContextCallbackAction(context))
            }
        }

        // Declare bottom sheet navigator
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        // Keyed on sheetState, so a new navigator is built only when the sheet state instance
        // changes.
        val bottomSheetNavigator = remember(sheetState) { BottomSheetNavigator(sheetState) }

        // Called when the onboarding flow reaches its end
        val navigationCallback: OnBoardingNavigationController.() -> Unit = {
            if (model.signedUpUser.value == null) {
                // No signed-up user yet means the end of the flow starts sign-up (with false)
                // instead of dropping navigation state.
                model.startSignUp(false)
            } else {
                dropState()
            }
        }

        val onBoardingNavigationController = rememberOnBoardingNavigationController(
            bottomSheetNavigator = bottomSheetNavigator,
            flow = flow,
            onFlowFinished = navigationCallback
        )

        // Recomputed only when the events reference changes; for example, events holding one
        // OnBoardingFinishEvent among others gives true.
        val isPaid = remember(onBoardingNavigationController.state.events) {
            onBoardingNavigationController.state.events.any { event -> event.data is OnBoardingFinishEvent }
        }

        // Lets the long-lived sign-up collector read the latest isPaid without restarting its
        // effect.
        val currentIsPaid = rememberUpdatedState(isPaid)

        if (!isPaid) {
            // The effect sits inside the if, so it leaves composition and its collection is
            // cancelled once isPaid turns true.
            LaunchedEffect(Unit) {
                model.profileEvents().collect {
                    runWithContext(context, action = ProfileCollectorAction(model))
                }
            }
        }

        // Track the sign up event
        LaunchedEffect(Unit) {
            // The child coroutine belongs to the effect scope, so collection stops when
            // ScreenContent leaves composition.
            launch(EmptyCoroutineContext) {
                model.signUpCompleted.collect { profile ->
                    currentCoroutineContext().ensureActive()
                    // The controller state is dropped only while no finish event is recorded.
                    if (!currentIsPaid.value) {
                        onBoardingNavigationController.dropState()
                    }

                    // This local shadows the outer isPaid; when hasSubscription is false the value
                    // is false and a_2.C is never called.
                    val isPaid = if (model.hasSubscription.value) a_2.C(profile) else false

                    // Entries can be null, for example "fitness_level" when profile.assessment is
                    // null.
                    val eventParams = mapOf(
                        "userID" to profile.id,
                        "isPaid" to isPaid,
                        "fitness_level" to profile.assessment?.key,
                        "weight" to profile.weight(),
                        "target_weight" to profile.targetWeight(),
                    ).also {
                        // The same map is set as user properties before it is logged as the
                        // event's parameters.
                        trackingLvl.client.setUserProperties(it)
                    }

                    trackingLvl.log("user_sign_up", eventParams)
                }
            }
        }

        // Declare content layout
        AppTheme {
            Box {
                // Screens inside the navigation host read the nav controller, the tracking object
                // and the sheet state from these locals, not from parameters.
                CompositionLocalProvider(
                    LocalOnBoardingNavController provides onBoardingNavigationController.navController,
                    LocalOnBoardingAnalytics provides trackingLvl,
                    LocalBottomSheetState provides sheetState
                ) {
                    ModalBottomSheetLayout(bottomSheetNavigator = bottomSheetNavigator) {
                        OnBoardingNavigationHost(onBoardingNavigationController)
                    }
                }

                // The overlay exists only before a finish event; its visibility follows
                // isProgressVisible, which is collected only while the lifecycle is at least
                // STARTED.
                if (!isPaid) {
                    AnimatedVisibility(
                        visible = model.isProgressVisible().collectAsStateWithLifecycle().value,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // Drawn after the sheet layout in the same Box, so the full-size spinner
                        // covers the navigation content.
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    private fun rememberOnBoardingNavigationController(
        bottomSheetNavigator: BottomSheetNavigator,
        flow: TestaniaFlow,
        onFlowFinished: OnBoardingNavigationController.() -> Unit
    ): DefaultOnBoardingNavigationController {
        // Passing bottomSheetNavigator registers it with the nav controller, so sheet destinations
        // open in ModalBottomSheetLayout.
        val navController = rememberAnimatedNavController(bottomSheetNavigator)
        val context = LocalContext.current
        // The saver and the init keep this state object, so they call the newest onFlowFinished
        // and not the lambda from the first composition.
        val currentOnFlowFinished = rememberUpdatedState(onFlowFinished)
        // Remembered once, so the saver keeps the context and navController from the first
        // composition.
        val saver = remember {
            Saver(
                save = SaveOnBoardingNavigationController(context, navController, currentOnFlowFinished),
                restore = RestoreOnBoardingNavigationController
            )
        }
        // Built with init on first composition; after the activity is recreated, the saver
        // restores it instead.
        val controller = rememberSaveable(
            saver = saver,
            init = CreateOnBoardingNavigationController(context, navController, flow, currentOnFlowFinished)
        )
        // Keyed on controller, so the dispose effect runs again whenever a different controller
        // instance is returned.
        DisposableEffect(controller, DisposeOnBoardingNavigationController(controller))
        return controller
    }
}
