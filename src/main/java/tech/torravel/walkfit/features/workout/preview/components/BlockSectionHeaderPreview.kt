/*
 * Renders the block section header inside GreyTheme for a given block, so the header's typography
 * lookup runs under that theme.
 */
package tech.torravel.walkfit.features.workout.preview.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewListItem

@Composable
private fun BlockSectionHeaderPreview(
    block: WorkoutPreviewListItem.Block,
) {
    GreyTheme {
        WorkoutPreviewBlockSectionHeader(item = block)
    }
}
