/*
 * Draws the trailing status of the error card. While error.isLoading is true it shows a 24 dp
 * progress spinner with a 2 dp stroke. Otherwise it shows a right-chevron icon with no content
 * description.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.TodayWorkout.Error

@Composable
internal fun TodayWorkoutErrorItemStatus(
    error: Error,
) {
    if (error.isLoading) {
        CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
    } else {
        Icon(
            painterResource(
                id = R.drawable.ic_chevron_right
            ),
            modifier = Modifier,
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}
