/*
 * Holds a shared composable top bar that shows only a back button, for the indoor summary screen's
 * use.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.BaseTopAppBar

internal object ComposableSingletonsIndoorSummaryFragment {
    val topBar: @Composable () -> Unit = @Composable {
        BaseTopAppBar(
            backButton = { BackButton() },
        )
    }
}
