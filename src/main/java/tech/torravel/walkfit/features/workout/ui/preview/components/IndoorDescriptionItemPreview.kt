/*
 * Shows IndoorDescriptionItem with percent 40, padded 16dp on every side.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The padding comes from the modifier passed in by the caller.
 */
private val IndoorDescriptionItemPreview: @Composable () -> Unit = {
    IndoorDescriptionItem(percent = 40, modifier = Modifier.padding(16.dp))
}
