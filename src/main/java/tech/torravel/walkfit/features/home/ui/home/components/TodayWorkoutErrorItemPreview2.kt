/*
 * Renders TodayWorkoutErrorItem for an unknown error while loading, with a no-op retry handler and
 * 8 dp padding.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.TodayWorkout.Error

@Composable
private fun TodayWorkoutErrorItemPreview2() {
    // isLoading = true makes the status slot show the spinner instead of the chevron.
    TodayWorkoutErrorItem(
        item = Error(
            isLoading = true,
            type = Error.Type.UnknownError,
        ),
        onTryAgainClick = {},
        modifier = Modifier.padding(8.dp),
    )
}
