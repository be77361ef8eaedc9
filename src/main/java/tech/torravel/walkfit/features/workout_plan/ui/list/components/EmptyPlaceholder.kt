/*
 * Draws a card with an activity icon on the left and, beside it, a title and a caption stacked in
 * a column, using the plan-list empty-state strings. Text styles come from the extra typography
 * composition local. That local must hold a WalkExtraTypography, or composing the card throws.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.icon.ActivityIcon
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.workout_plan.R

@Composable
fun emptyPlaceholder(modifier: Modifier = Modifier) {
    Surface(modifier = modifier.applyShadow(MaterialTheme.shapes.medium)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has a fixed size of 66 dp inside 16 dp side padding and 20 dp vertical
            // padding. It takes 98 dp of row width (16+66+16), and the row is at least 106 dp tall
            // (20+66+20).
            ActivityIcon(modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp).size(66.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // `as?` turns typography of any other type into null, so checkNotNull throws
                // IllegalStateException with this message rather than a ClassCastException.
                val customTypo = checkNotNull(LocalExtraTypography.current as? WalkExtraTypography) {
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                }
                // The title fills the rest of the row width. The 26 dp top padding places it below
                // the card's top, and the 16 dp end padding keeps it off the right edge.
                Text(
                    text = stringResource(R.string.workout_plan_screen_plans_empty_state_title),
                    modifier = Modifier.padding(top = 26.dp, end = 16.dp)
                        .fillMaxWidth(),
                    style = customTypo.subtitleLarge,
                )
                MediumContentAlphaProvider {
                    // The same lookup runs again inside the provider's content and shadows the
                    // outer customTypo, so it reads the composition local as seen within
                    // MediumContentAlphaProvider.
                    val customTypo = checkNotNull(LocalExtraTypography.current as? WalkExtraTypography) {
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    }
                    // The caption sits 2 dp under the title with the same 16 dp end inset. Because
                    // both texts fill the width, the column's centering leaves them starting at
                    // the same left edge.
                    Text(
                        text = stringResource(R.string.workout_plan_screen_plans_empty_state_text),
                        modifier = Modifier.padding(top = 2.dp, end = 16.dp).fillMaxWidth(),
                        style = customTypo.captionLarge,
                    )
                }
            }
        }
    }
}
