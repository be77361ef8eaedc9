/*
 * Renders the closing thank-you step of the NPS flow. It shows the shared header with a gratitude
 * subtitle and a single button whose tap goes straight to onGotItClick.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton

@Composable
fun NpsGratitudeScreen(
    onGotItClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The padding matches the feedback screen, so the header does not shift when the flow
        // switches between the two steps.
        Header(
            modifier = Modifier
                .padding(top = 40.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.nps_title),
            subtitle = stringResource(R.string.nps_gratitude_description)
        )

        // This is the only action on the screen. No state is kept here, so dismissing the step is
        // left to the caller.
        InnerWalkButton(
            modifier = Modifier
                .padding(vertical = 32.dp, horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.nps_got_it),
            onClick = onGotItClick,
        )
    }
}
