/*
 * Hosts the reminders feature as a Compose screen inside a fragment, with a navigation graph that
 * can show destinations as modal bottom sheets. ScreenContent builds a hidden sheet state, wraps
 * it in a BottomSheetNavigator and creates the NavController from that navigator. It then derives
 * the reminders navigator, which child screens read through a composition local. It also fetches a
 * client from the Hilt graph through an entry point and hands it the NavController to observe.
 */
package tech.torravel.walkfit.features.reminder

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_compose_core.base.ComposeFragment
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.features.reminder.di.ToolsEntryPoint
import tech.torravel.walkfit.features.reminder.navigation.LocalRemindersNavigator
import tech.torravel.walkfit.features.reminder.navigation.RemindersNavHost
import tech.torravel.walkfit.features.reminder.navigation.rememberRemindersNavigator

class RemindersFragment : ComposeFragment() {

    @Composable
    override fun ScreenContent() {
        val animationSpec = SpringSpec<Float>()
        // The sheet starts hidden, and because skipHalfExpanded is false it may rest
        // half-expanded.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = animationSpec,
            skipHalfExpanded = false,
        )
        // Keyed on the sheet state, so the navigator is rebuilt only when that state object
        // changes.
        val bottomSheetNavigator = remember(bottomSheetState) {
            BottomSheetNavigator(sheetState = bottomSheetState)
        }
        // Registering the bottom sheet navigator makes destinations of that kind open in the
        // sheet.
        val navController = rememberNavController(bottomSheetNavigator)
        val navigator = rememberRemindersNavigator(navController)

        val toolsEntryPoint = EntryPoints.get(
            LocalContext.current.applicationContext,
            ToolsEntryPoint::class.java,
        )
        // remember keeps the first client, but the entry point lookup above still runs on every
        // recomposition.
        val retenoClient = remember { toolsEntryPoint.getRetenoClient() }

        // Observation restarts only when the NavController instance changes.
        LaunchedEffect(navController) {
            retenoClient.observeNavigation(navController)
        }

        CompositionLocalProvider(LocalRemindersNavigator provides navigator) {
            GreyTheme {
                // The top corners keep the theme's medium shape, and the bottom corners are
                // squared so the sheet sits flush.
                ModalBottomSheetLayout(
                    bottomSheetNavigator = bottomSheetNavigator,
                    sheetShape = MaterialTheme.shapes.medium.copy(
                        bottomStart = ZeroCornerSize,
                        bottomEnd = ZeroCornerSize,
                    ),
                ) {
                    RemindersNavHost(
                        navController = navController,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }
}
