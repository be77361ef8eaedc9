/*
 * Supplies the Fitbit configuration screen as two composable lambdas: a top bar titled with the
 * Fitbit name, and one full-width row with the Fitbit illustration, the title and a connected
 * label. The row always shows the connected label, since no state is read. The content reads the
 * walk-specific extra typography and colors from composition locals, and it fails during
 * composition if the theme provides other types.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.TopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal val fitbitConfigurationTopAppBarTitle: @Composable () -> Unit = {
    TopAppBar(stringResource(R.string.integration_fitbit))
}

internal val fitbitConfigurationContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With no content description, accessibility services treat the image as decorative. The
        // two padding calls stack to 16dp at the start and 22dp at the top and bottom.
        Image(
            painter = painterResource(R.drawable.ill_fitbit_32),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .padding(vertical = 22.dp)
        )

        val title = stringResource(R.string.integration_fitbit)
        // The theme typography is read before the extra typography is resolved
        MaterialTheme.typography
        // error() throws an IllegalStateException when the extra typography local holds anything
        // other than WalkExtraTypography, so this row needs a theme that provides that type.
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // weight(1f) gives the title all the width left after the image and the connected label,
        // which pushes the label to the row's end.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f, fill = true),
            style = titleTypography.l
        )

        val connected = stringResource(R.string.integration_connected)
        MaterialTheme.typography
        val connectedTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // Same lookup for colors: a theme without WalkExtraColors stops composition here.
        MaterialTheme.colors
        val colors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // The 16dp end padding matches the image's start inset.
        Text(
            text = connected,
            modifier = Modifier.padding(start = 12.dp, end = 16.dp),
            color = colors.s,
            style = connectedTypography.g
        )
    }
}
