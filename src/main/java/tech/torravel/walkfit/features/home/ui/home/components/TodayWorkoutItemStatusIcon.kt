/*
 * Picks the trailing icon of a workout card by state: a forward arrow for Default, a repeat arrow
 * for Overdue and a check circle for Completed. Only Overdue is tinted, using the overdue colour
 * from the app's extra colours. The other states draw their drawables untinted.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.TodayWorkout.Data

@Composable
internal fun TodayWorkoutItemStatusIcon(
    data: Data,
) {
    Icon(
        painter = painterResource(
            id = when (data.state) {
                Data.State.Default -> R.drawable.ic_forward_arrow
                Data.State.Overdue -> R.drawable.ic_repeat_arrow_lg
                Data.State.Completed -> R.drawable.ic_check_circle
            },
        ),
        contentDescription = null,
        tint = if (data.state == Data.State.Overdue) {
            MaterialTheme.colors
            // This cast runs only in the Overdue branch. A theme without WalkExtraColors therefore
            // fails only when an overdue workout is composed, not for the other states.
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                )
            colors.overdue
        } else {
            Color.Unspecified
        },
    )
}
