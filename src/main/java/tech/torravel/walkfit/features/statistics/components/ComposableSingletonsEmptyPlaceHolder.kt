/*
 * Lays out a centered column in which one flag picks the icon, the label and whether a spinner
 * appears. True gives the steps icon, the loading label and a progress indicator. False gives the
 * cloudy icon and the not-available label. The AnimatedContentScope receiver is not used in the
 * body.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

// Placeholder content: shows a loading state with a progress indicator, or a "not available" state.
internal val emptyPlaceHolderContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { isLoading ->
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tint Unspecified draws the drawable in its own colors, and the null description marks
        // the icon as decorative.
        Icon(
            painter = painterResource(
                if (isLoading) {
                    R.drawable.ic_empty_steps
                } else {
                    R.drawable.ic_cloudy
                }
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )
        val text: String = stringResource(
            if (isLoading) {
                R.string.activity_empty_loading_label
            } else {
                R.string.activity_empty_not_available_label
            }
        )
        // The label style needs the current extra typography to be a WalkExtraTypography; a
        // missing or other type makes composition throw IllegalStateException, so a matching theme
        // must wrap this content.
        val walkTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        // Filling the width lets TextAlign.Center center the text across the whole column, and the
        // 8dp top padding separates it from the icon.
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = walkTypography.placeholderLabel
        )
        // Only the loading state adds the spinner, sized 24dp with a 2dp stroke and the same 8dp
        // gap.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(24.dp),
                strokeWidth = 2.dp
            )
        }
    }
}
