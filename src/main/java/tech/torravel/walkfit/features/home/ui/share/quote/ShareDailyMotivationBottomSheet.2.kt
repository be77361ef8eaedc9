/*
 * Renders a panel that shows the motivation quote card from the given state above a row of Cancel
 * and Share buttons. Data flows one way: the quote comes in through the state, and the only output
 * is the events passed to onEvent. The composable holds no state of its own, so the caller must
 * supply a new state to change what is shown and must handle both click events.
 */
package tech.torravel.walkfit.features.home.ui.share.quote

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.features.home.ui.components.dailyMotivationCard
import tech.torravel.walkfit.features.home.ui.share.quote.model.ShareMotivationUIEvent
import tech.torravel.walkfit.features.home.ui.share.quote.model.ShareMotivationUIState
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * The shape copies the theme's medium shape but sets the bottom corners to zero radius, so only
 * the top corners are rounded.
 */
@Composable
fun ShareDailyMotivationScreenContent(
    state: ShareMotivationUIState,
    onEvent: (ShareMotivationUIEvent) -> Unit,
    modifier: Modifier = Modifier,
) = ThemedSurface(
    modifier = modifier,
    shape = { MaterialTheme.shapes.medium.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0)) }
) {
    // The navigation bars padding keeps the buttons clear of the system navigation bar inset at
    // the bottom of the screen.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card spans the full width minus 16dp on each side and sits 32dp below the top edge
        // of the surface.
        dailyMotivationCard(
            quote = state.quote,
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )

        // The button row leaves a 28dp gap under the card and 32dp of space below itself.
        Row(
            modifier = Modifier
                .padding(top = 28.dp, bottom = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons take weight 1f, so they split the width left after the 12dp spacer into
            // two equal halves.
            WalkButton(
                text = stringResource(id = R.string.action_cancel),
                onClick = debounceAction { onEvent(ShareMotivationUIEvent.CancelClick) },
                modifier = Modifier.weight(1f),
                colors = WalkButtonColors.secondary()
            )

            Spacer(modifier = Modifier.size(12.dp))

            // Share only emits ShareClick, and the sharing itself is left to whoever handles
            // onEvent.
            WalkButton(
                text = stringResource(id = R.string.action_share),
                onClick = debounceAction { onEvent(ShareMotivationUIEvent.ShareClick) },
                modifier = Modifier.weight(1f)
            )

        }

    }
}
