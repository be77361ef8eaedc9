/*
 * Shows the picture for a today-workout error, choosing a network or unknown-error drawable by
 * error type. It draws that picture in a fixed 55 by 60 dp box, the same size as
 * TodayWorkoutItemImage. It has no content description, so accessibility services treat it as
 * decorative.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.TodayWorkout.Error

@Composable
internal fun TodayWorkoutErrorItemIcon(
    error: Error,
) {
    Image(
        painter = painterResource(
            id = when (error.type) {
                Error.Type.NetworkError -> R.drawable.icon_home_screen_status_network_error
                Error.Type.UnknownError -> R.drawable.icon_home_screen_status_unknown_error
            },
        ),
        contentDescription = null,
        modifier = Modifier
            .width(55.dp)
            .height(60.dp),
    )
}
