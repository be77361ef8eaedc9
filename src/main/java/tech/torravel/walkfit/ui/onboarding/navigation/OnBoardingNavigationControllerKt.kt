/*
 * Creates and remembers the onboarding navigation controller and defines the composition local it
 * is published through. The NavHostController is built around the given BottomSheetNavigator.
 * rememberSaveable stores only the controller's current flow and, on restore, rebuilds the impl
 * with that flow and the same context and navController. The controller's destination listener is
 * attached while the controller is in composition and removed on dispose, which keeps currentIndex
 * in step with navigation.
 */
@file:JvmName("OnBoardingNavigationControllerKt")

package tech.torravel.walkfit.ui.onboarding.navigation

import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.shared.utils.rememberActionState

val LocalOnBoardingNavigationController =
    compositionLocalOf<OnBoardingNavigationController> {
        error("No OnBoardingNavigationController provided")
    }

@Composable
fun rememberOnBoardingNavigationController(
    flow: TestaniaFlow,
    bottomSheetNavigator: BottomSheetNavigator,
    onFlowFinish: (OnBoardingNavigationController) -> Unit,
): OnBoardingNavigationController {
    val navController = rememberNavController(bottomSheetNavigator)
    val context = LocalContext.current
    // The controller's callback reads onFlowFinished.value when the flow ends instead of capturing
    // onFlowFinish directly.
    val onFlowFinished = rememberActionState<OnBoardingNavigationController>(action = onFlowFinish)

    // Remembered without keys, so restore uses the context and navController captured in the first
    // composition.
    val saver = remember {
        Saver<OnBoardingNavigationControllerImpl, TestaniaFlow>(
            save = { controller -> controller.flow },
            restore = { savedFlow ->
                OnBoardingNavigationControllerImpl(
                    onFlowFinished = { controller -> onFlowFinished.value(controller) },
                    context = context,
                    navController = navController,
                    originalFlow = savedFlow,
                )
            },
        )
    }

    // init runs only when nothing was saved. Later changes to the flow argument do not replace an
    // existing controller.
    val navigationController = rememberSaveable(
        saver = saver,
        init = {
            OnBoardingNavigationControllerImpl(
                onFlowFinished = { controller -> onFlowFinished.value(controller) },
                context = context,
                navController = navController,
                originalFlow = flow,
            )
        },
    )

    // Keyed on the controller instance, so a restored or new controller gets its listener
    // registered and the old one is removed.
    DisposableEffect(navigationController) {
        navigationController.navController.addOnDestinationChangedListener(navigationController.backStackListener)
        onDispose {
            navigationController.navController.removeOnDestinationChangedListener(navigationController.backStackListener)
        }
    }

    return navigationController
}
