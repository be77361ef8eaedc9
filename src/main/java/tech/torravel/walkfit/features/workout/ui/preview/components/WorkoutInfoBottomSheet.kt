/*
 * Renders the body of a bottom sheet as a single column: a title, a description at medium content
 * emphasis, and a full-width continue button. The caller's modifier is applied to the column. The
 * click handler is passed straight to the button, so dismissing or navigating is left to the
 * caller.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Suppress("LongMethod")
@Composable
fun WorkoutInfoBottomSheet(
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The passed modifier is applied first; navigation bar padding is added on top of it.
    Column(
        modifier = modifier.navigationBarsPadding()
    ) {
        // Padding is applied before fillMaxWidth, so the title spans the full width and its text
        // is inset 16dp on each side, 24dp below the top.
        val titleModifier = Modifier
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
        // The theme must provide WalkExtraTypography through LocalExtraTypography; any other or
        // missing instance stops composition with this error.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = title,
            modifier = titleModifier,
            style = typography.titleMedium
        )

        // The description is composed inside this provider so it draws with reduced content
        // emphasis compared with the title.
        MediumContentAlphaProvider {
            val descriptionModifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
            // The typography is read again inside the provider's content, and the same lookup rule
            // and failure apply.
            val descriptionTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = description,
                modifier = descriptionModifier,
                style = descriptionTypography.bodyLarge
            )
        }

        // The label comes from a shared string resource, and the vertical 24dp padding separates
        // the button from the description and the bottom edge.
        InnerWalkButton(
            text = stringResource(id = R.string.common_continue_button),
            onClick = onClick,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth()
        )
    }
}
