/*
 * Declares a Compose preview, drawn once in light and once in dark mode, that wraps an 8.dp-padded
 * Column in WalkFitPreviewTheme.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.PreviewLightDark
import tech.torravel.walkfit.components_compose.theme.WalkFitPreviewTheme

@PreviewLightDark
@Composable
private fun ChallengeSmallCardPreview() = WalkFitPreviewTheme {
    // The 8.dp padding keeps shadows drawn by content here from being cut off at the preview's
    // edges.
    Column(Modifier.padding(8.dp)) {
    }
}
