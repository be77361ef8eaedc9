/*
 * Lays out an information bottom sheet as a column: a title, a dimmer description and a full-width
 * close button. The title and description share the caller's textAlign and take their styles from
 * the app's extra typography. The sheet has no state of its own; the close button only forwards
 * taps to onClick.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The caller owns the sheet's visibility; onClick is the only way the sheet reports back.
 */
@Composable
fun PlanInfoBottomSheet(
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
) {
    // navigationBarsPadding keeps the button above the system navigation bar.
    Column(
        modifier = modifier.navigationBarsPadding(),
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = textAlign,
            style = walkExtraTypography().titleMedium,
        )

        // The description is wrapped in MediumContentAlphaProvider to set it apart from the title.
        MediumContentAlphaProvider {
            Text(
                text = description,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                textAlign = textAlign,
                style = walkExtraTypography().bodyLarge,
            )
        }

        // The button label comes from the close_action string resource, so it follows the device
        // locale.
        InnerWalkButton(
            text = stringResource(id = R.string.close_action),
            onClick = onClick,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth(),

            )
    }
}

/**
 * Reads MaterialTheme.typography first, then casts the LocalExtraTypography value. It throws if
 * that value is null or is not a WalkExtraTypography, so this sheet only works inside a theme that
 * provides one.
 */
@Composable
private fun walkExtraTypography(): WalkExtraTypography {
    // Subscribes the calling scope to the Material typography
    MaterialTheme.typography
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
}
