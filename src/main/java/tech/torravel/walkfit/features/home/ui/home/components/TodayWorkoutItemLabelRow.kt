/*
 * Builds the row under the workout title: a level icon, then a caption formatted from
 * data.progressIncrease. The row has 4 dp above it, and 4 dp separates the icon from the text.
 * Only the caption is wrapped in MediumContentAlphaProvider. Its captionLarge style comes from
 * LocalExtraTypography, which must be a WalkExtraTypography or composition throws
 * IllegalStateException.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.TodayWorkout.Data

@Composable
internal fun TodayWorkoutItemLabelRow(
    data: Data,
) {
    Row(
        modifier = Modifier
            .padding(
                top = 4.dp,
            )
            .fillMaxWidth(),
    ) {
        // Color.Unspecified keeps the level icon in its own drawable colours instead of tinting it
        // with the content colour.
        Icon(
            painter = painterResource(
                id = R.drawable.icon_home_screen_today_workout_lvl,
            ),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        // Wrapping only the text means the provider's alpha reaches the caption but not the icon
        // beside it.
        MediumContentAlphaProvider {
            // A null progressIncrease is formatted as 0 rather than hiding the caption, so 3 fills
            // the format argument with 3 and null fills it with 0.
            val text = stringResource(
                id = R.string.home_screen_workout_wizard_plan_level,
                data.progressIncrease ?: 0,
            )
            MaterialTheme.typography
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                )
            // The 4 dp start padding is the only gap between icon and caption, since the Row adds
            // no spacing.
            Text(
                text = text,
                modifier = Modifier.padding(
                    start = 4.dp,
                ),
                style = typography.captionLarge,
            )
        }
    }
}
