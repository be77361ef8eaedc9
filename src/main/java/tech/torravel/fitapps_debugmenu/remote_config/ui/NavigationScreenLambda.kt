/*
 * Holds one event callback and one modifier and, when invoked, shows one of six screen contents
 * chosen by a case index, passing both values to it.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.battery.ui.battery.BatteryOptimisationScreenContent
import tech.torravel.walkfit.features.free_walk.ui.open_settings.PermissionRequestScreenContent
import tech.torravel.walkfit.features.settings.widgets.ui.intro.WidgetsIntroScreenContent
import tech.torravel.walkfit.features.workout_plan.ui.congrats.CongratsReachedLevelScreenContent
import tech.torravel.walkfit.ui.cancellation.amazon.gift.AmazonGiftScreenContent

public class NavigationScreenLambda(
    private val onEvent: (Any?) -> Unit,
    private val modifier: Modifier,
    private val caseIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // Indices 0 to 4 each select one screen. Any other value, including a negative one, shows
        // AmazonGiftScreenContent.
        when (caseIndex) {
            0 -> SelectElementTypeMenu(onEvent, modifier)
            1 -> BatteryOptimisationScreenContent(onEvent, modifier)
            // This screen takes the modifier first and the callback second, unlike the other five.
            2 -> PermissionRequestScreenContent(modifier, onEvent)
            3 -> WidgetsIntroScreenContent(onEvent, modifier)
            4 -> CongratsReachedLevelScreenContent(onEvent, modifier)
            else -> AmazonGiftScreenContent(onEvent, modifier)
        }
    }
}
