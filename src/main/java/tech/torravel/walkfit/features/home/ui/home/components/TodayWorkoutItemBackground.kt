/*
 * Draws a small status badge for today's workout. It draws nothing unless the state is Completed
 * or Overdue. Completed shows the completed label on the success colour at 20% alpha, and Overdue
 * shows the fail label on the opaque danger colour. The output is a single Text whose modifiers
 * supply the coloured rounded background, with shape and style taken from the app's extra shapes
 * and typography. Either theme local holding the wrong type makes composition throw
 * IllegalStateException.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.TodayWorkout.Data

@Composable
internal fun TodayWorkoutItemBackground(
    data: Data,
) {
    // The early return emits nothing, so the Default state gets no badge, and the theme casts
    // below run only for the two badge states.
    if (data.state != Data.State.Completed && data.state != Data.State.Overdue) {
        return
    }

    // Past the guard the state is Completed or Overdue, so false here always means Overdue.
    val isCompleted = data.state == Data.State.Completed
    MaterialTheme.shapes
    val shapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )
    MaterialTheme.typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )
    // The completed and fail labels come from different string resources, chosen by isCompleted.
    Text(
        text = stringResource(
            id = if (isCompleted) {
                R.string.home_workout_status_completed
            } else {
                R.string.home_workout_status_fail
            },
        ),
        modifier = Modifier
            .padding(start = 12.dp)
            .background(
                color = if (isCompleted) {
                    colorResource(id = R.color.colorSuccess).copy(alpha = 0.2f)
                } else {
                    colorResource(id = R.color.colorDanger)
                },
                shape = shapes.mini,
            )
            .padding(
                horizontal = 8.dp,
                vertical = 2.dp,
            ),
        color = if (isCompleted) {
            LocalContentColor.current
        } else {
            MaterialTheme.colors.onSurface
        },
        style = typography.bodyMedium,
    )
}
