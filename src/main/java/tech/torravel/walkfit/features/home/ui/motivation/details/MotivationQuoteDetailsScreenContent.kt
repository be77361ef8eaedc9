/*
 * Draws the body of the quote details sheet: a white surface holding the quote card above a row of
 * Back and Share buttons. It keeps no state of its own. It renders state.quote and reports taps
 * through onEvent, as CancelClick or ShareClick, and leaves their handling to the caller.
 */
package tech.torravel.walkfit.features.home.ui.motivation.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.features.home.ui.motivation.components.MotivationQuoteCard
import tech.torravel.walkfit.features.home.ui.motivation.details.model.MotivationQuoteDetailsUIEvent
import tech.torravel.walkfit.features.home.ui.motivation.details.model.MotivationQuoteDetailsUIState

@Composable
internal fun MotivationQuoteDetailsScreenContent(
    state: MotivationQuoteDetailsUIState,
    onEvent: (MotivationQuoteDetailsUIEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Copies the theme's small shape with zero bottom corners, so only the top edge is rounded and
    // the sheet sits flush with the bottom of the screen.
    WhiteThemeSurface(
        modifier = modifier,
        shape = {
            MaterialTheme.shapes.small.copy(
                bottomStart = CornerSize(0.dp),
                bottomEnd = CornerSize(0.dp)
            )
        },
    ) {
        // safeDrawingPadding is applied inside the surface, so the white background can extend
        // under system bars while the content stays clear of them.
        Column(
            modifier = Modifier
                .safeDrawingPadding()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Modifiers apply in order: 32dp above, then 16dp on each side within the full width.
            MotivationQuoteCard(
                quote = state.quote,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )

            // Leaves a 28dp gap below the card and 32dp at the bottom of the sheet.
            Row(
                modifier = Modifier
                    .padding(top = 28.dp, bottom = 32.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both buttons take weight(1f), so they split the row evenly after the spacer. For
                // example, a 360dp row minus 32dp padding and the 12dp spacer leaves 316dp, giving
                // 158dp per button.
                InnerWalkButton(
                    text = stringResource(id = R.string.common_back),
                    onClick = rememberDebounceAction { onEvent(MotivationQuoteDetailsUIEvent.CancelClick) },
                    modifier = Modifier.weight(1f),
                    colors = WalkButtonColors.secondaryButtonColors()
                )

                Spacer(modifier = Modifier.size(12.dp))

                InnerWalkButton(
                    text = stringResource(id = R.string.motivation_quote_details_share),
                    onClick = rememberDebounceAction { onEvent(MotivationQuoteDetailsUIEvent.ShareClick) },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
