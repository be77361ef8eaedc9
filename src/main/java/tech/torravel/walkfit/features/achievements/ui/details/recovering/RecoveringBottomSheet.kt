/*
 * Shows the recovering screen as a bottom sheet, passing RecoveringScreen the nav controller read
 * from rememberNavControllerState().
 */
package tech.torravel.walkfit.features.achievements.ui.details.recovering

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import dagger.hilt.android.AndroidEntryPoint

@Stable
@AndroidEntryPoint
class RecoveringBottomSheet : Hilt_RecoveringBottomSheet() {

    @Composable
    override fun Content() = RecoveringScreen(
        navController = rememberNavControllerState().value
    )
}
