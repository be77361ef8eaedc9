/*
 * Draws the congratulations card on a white surface where only the top corners are rounded: a
 * centered title, a decorative image and a full-width button, stacked in a column inside the safe
 * drawing area. It holds no state. Its only output is OpenWorkoutProgramClick, sent through
 * onEvent, which the caller wires to the view model.
 */
package tech.torravel.walkfit.features.workout_plan.ui.congrats

import tech.torravel.walkfit.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.workout_plan.ui.congrats.models.CongratsReachedLevelEvent

@Composable
fun CongratsReachedLevelScreenContent(
    onEvent: (CongratsReachedLevelEvent) -> Unit,
    modifier: Modifier,
) {
    WhiteThemeSurface(
        modifier = modifier,
        // Only the top corners stay rounded
        shape = {
            MaterialTheme.shapes.medium.copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize)
        },
    ) {
        Column(
            modifier = Modifier.safeDrawingPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The as? cast gives null when the provided typography is of another type, and the
            // elvis then throws, so this screen must run under a theme that provides
            // WalkExtraTypography.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // Horizontal padding is applied before fillMaxWidth, so the text spans the width minus
            // 16dp on each side, and its lines are centered within that.
            Text(
                text = stringResource(R.string.screen_title),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                style = extraTypography.titleMedium,
                textAlign = TextAlign.Center,
            )
            MediumContentAlphaProvider {

            }
            // A null contentDescription marks the image as decorative for accessibility services.
            // Padding comes before size, so the slot is 16 + 195 + 16 = 227dp wide and 32 + 195 =
            // 227dp tall.
            Image(
                painter = painterResource(R.drawable.img_walk_level_reached_congrats),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .size(195.dp),
            )
            // The click is wrapped in debounceAction before the event is sent. Navigation happens
            // only after the view model answers with its effect.
            InnerWalkButton(
                text = stringResource(R.string.screen_button_next),
                onClick = debounceAction { onEvent(CongratsReachedLevelEvent.OpenWorkoutProgramClick) },
                modifier = Modifier
                    .padding(
                        vertical = 32.dp,
                        horizontal = 16.dp,
                    )
                    .fillMaxWidth()
            )
        }
    }
}
