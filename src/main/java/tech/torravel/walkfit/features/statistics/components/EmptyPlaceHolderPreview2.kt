/*
 * Previews EmptyPlaceHolder in its loading state, with isLoading true.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview
private fun EmptyPlaceHolderPreview2() {
    // Uses the same padding, width and aspect ratio as the not-available preview, so the two
    // states can be compared in one box size.
    EmptyPlaceHolder(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .aspectRatio(1.9743589f),
        isLoading = true
    )
}
