/*
 * Renders TodayWorkoutErrorItem for a network error that is not loading, with a no-op retry
 * handler and 8 dp padding.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.TodayWorkout.Error

@Composable
private fun TodayWorkoutErrorItemPreview1() {
    // isLoading = false makes the status slot show the chevron instead of the spinner.
    TodayWorkoutErrorItem(
        item = Error(
            isLoading = false,
            type = Error.Type.NetworkError,
        ),
        onTryAgainClick = {},
        modifier = Modifier.padding(8.dp),
    )
}
