/*
 * Shows the workout name on a single line in the subtitleLarge style of the app's extra
 * typography, ending overlong names with an ellipsis. LocalExtraTypography must hold a
 * WalkExtraTypography, otherwise composition throws IllegalStateException.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.TodayWorkout.Data

@Composable
internal fun TodayWorkoutItemHeadline(
    data: Data,
) {
    MaterialTheme.typography
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )
    // This is the same text as TodayWorkoutItemTitle without that composable's 4 dp top padding.
    Text(
        text = data.name,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = typography.subtitleLarge,
    )
}
