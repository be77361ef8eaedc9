/*
 * Registers a private Compose preview that renders the block section header composable.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun BlockSectionHeaderPreview() {
    WorkoutPreviewBlockSectionHeader(
        item = null!!,
    )
}
