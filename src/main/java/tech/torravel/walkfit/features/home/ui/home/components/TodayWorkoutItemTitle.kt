/*
 * Shows the workout name on one line, ending overflow with an ellipsis, in the subtitleLarge style
 * of the app's extra typography. It adds 4 dp of top padding. Apart from that padding it matches
 * TodayWorkoutItemHeadline.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem.TodayWorkout.Data

@Composable
internal fun TodayWorkoutItemTitle(
    data: Data,
) {
    MaterialTheme.typography
    // A theme whose LocalExtraTypography is not a WalkExtraTypography makes this throw
    // IllegalStateException during composition.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )
    // maxLines = 1 with Ellipsis keeps the card height fixed however long data.name is; an empty
    // name still takes one line of height.
    Text(
        text = data.name,
        modifier = Modifier.padding(
            top = 4.dp,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = typography.subtitleLarge,
    )
}
