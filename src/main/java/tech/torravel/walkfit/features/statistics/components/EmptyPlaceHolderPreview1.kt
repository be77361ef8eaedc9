/*
 * Previews EmptyPlaceHolder in its not-available state, with isLoading false.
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
private fun EmptyPlaceHolderPreview1() {
    // The aspect ratio derives the height from the width left after the 16dp padding, so the box
    // keeps one shape at any width.
    EmptyPlaceHolder(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .aspectRatio(1.9743589f),
        isLoading = false
    )
}
