/*
 * Hosts the achievements feature. The fragment reads from its arguments whether an award type was
 * selected and passes that flag to the screen composable. The screen applies the theme, shares its
 * size constraints with descendants and picks awards details or streaks details as the start
 * destination. It then builds a navigation graph and hands the graph's controller to the Reteno
 * client to observe.
 */
package tech.torravel.walkfit.features.achievements.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_material2.navigation.NavigationComponent
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import tech.torravel.walkfit.core_compose.extensions.LocalBoxWithConstraintsScope
import tech.torravel.walkfit.features.achievements.navigation.AchievementsDestinationProvider
import tech.torravel.walkfit.features.achievements.di.ToolsEntryPoint

@AndroidEntryPoint
class AchievementsNavFragment : Hilt_AchievementsNavFragment() {

    companion object {
        private const val KEY_IS_AWARD_TYPE_SELECTED = "is_award_type_selected"
    }

    @Composable
    override fun Content() {
        val isAwardTypeSelected = remember {
            // Missing arguments or a missing key both give false, which starts on streaks details;
            // remember keeps the first value read.
            arguments?.getBoolean(KEY_IS_AWARD_TYPE_SELECTED, false) ?: false
        }

        AchievementsNavScreen(isAwardTypeSelected = isAwardTypeSelected)
    }
}

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun AchievementsNavScreen(
    isAwardTypeSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    val toolsEntryPoint = EntryPoints.get(LocalContext.current.applicationContext, ToolsEntryPoint::class.java)
    // Remembered without keys, so the first client fetched is reused on every recomposition.
    val retenoClient = remember {
        toolsEntryPoint.retenoClient()
    }

    WhiteTheme {
        // Test tags are exposed as resource ids so that UI automation tools can find nodes in this
        // subtree.
        BoxWithConstraints(
            modifier = modifier.semantics { testTagsAsResourceId = true }
        ) {
            // Descendants read this scope to size themselves against the available constraints.
            CompositionLocalProvider(LocalBoxWithConstraintsScope provides this@BoxWithConstraints) {
                val startDestination = if (isAwardTypeSelected) {
                    AppNavRoute.Achievements.AwardsDetails.route
                } else {
                    AppNavRoute.Achievements.StreaksDetails.route
                }

                // Top corners follow the theme's small shape while bottom corners stay square.
                NavigationComponent(
                    startDestination = startDestination,
                    shape = MaterialTheme.shapes.small.copy(
                        bottomStart = ZeroCornerSize,
                        bottomEnd = ZeroCornerSize
                    ),
                    onNavControllerReady = { navController ->
                        retenoClient.observeNavigation(navController)
                    },
                ) {
                    // Each run of the graph builder creates a new destination provider, and its
                    // destinations are added to this graph.
                    with(AchievementsDestinationProvider()) { provideDestinations() }
                }
            }
        }
    }
}
