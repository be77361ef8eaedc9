/*
 * A Hilt-injected bottom sheet whose Compose content shows the battery optimisation screen, using
 * the current value of a remembered navigation controller.
 */
package tech.torravel.walkfit.features.battery.ui.battery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Stable
internal class BatteryOptimisationBottomSheet : Hilt_BatteryOptimisationBottomSheet() {

    @Composable
    override fun Content() {
        BatteryOptimisationScreen(navController = rememberNavControllerState().value)
    }
}
